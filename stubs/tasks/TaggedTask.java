// Stand-in for outside code: only what this project calls.
package tasks;

import android.net.Uri;

import dash.IsoTimestampParser;

import datasource.DataSourceInputStream;

import functions.Transform;

import java.io.IOException;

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
    public Object parse(Uri uri, DataSourceInputStream inputStream) throws IOException {
        return new IsoTimestampParser().parse(uri, inputStream);
    }
}
