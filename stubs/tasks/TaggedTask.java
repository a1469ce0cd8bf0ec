// Stand-in for outside code: only what this project calls.
package tasks;

import android.net.Uri;

import common.Util;

import datasource.DataSourceInputStream;

import functions.Transform;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import loading.ResponseParser;

public final class TaggedTask implements ResponseParser, Transform {
    public final int kind;

    public TaggedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return input;
    }

    @Override
    public Object parseXmlManifest(Uri uri, DataSourceInputStream inputStream) throws IOException {
        return Util.parseDateTime(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).readLine());
    }
}
