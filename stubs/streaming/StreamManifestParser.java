// Stand-in for outside code: only what this project calls.
package streaming;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StreamManifestParser {
    public final String baseUri;

    public StreamManifestParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public StreamManifest parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        StreamManifest manifest = new StreamManifest(baseUri);
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && parser.getDepth() == 1) {
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    manifest.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
            } else if (event == XmlPullParser.START_TAG && parser.getName().equals("StreamIndex")) {
                manifest.streamTypes.add(parser.getAttributeValue(null, "Type"));
            }
        }
        return manifest;
    }
}
