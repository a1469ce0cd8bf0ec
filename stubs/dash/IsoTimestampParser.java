// Stand-in for outside code: only what this project calls.
package dash;

import android.net.Uri;

import common.Util;

import datasource.DataSourceInputStream;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import loading.ResponseParser;

public final class IsoTimestampParser implements ResponseParser {
    @Override
    public Object parse(Uri uri, DataSourceInputStream inputStream) throws IOException {
        return Util.parseDateTime(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).readLine());
    }
}
