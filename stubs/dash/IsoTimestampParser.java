// Stand-in for outside code: only what this project calls.
package dash;

import android.net.Uri;

import datasource.DataSourceInputStream;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import loading.ResponseParser;

import media.ParserException;

public final class IsoTimestampParser implements ResponseParser {
    @Override
    public Object parseXmlManifest(Uri uri, DataSourceInputStream inputStream) throws IOException {
        String line = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).readLine();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(line).getTime();
        } catch (ParseException e) {
            throw ParserException.create(null, e);
        }
    }
}
