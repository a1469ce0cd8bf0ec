// Stand-in for outside code: only what this project calls.
package rtsp;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import auth.AuthCredentials;
import errors.SessionInfo;
import media.ParserException;
import util.Assertions;

public final class RtspMessageUtil {
    public static final Pattern RESPONSE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern REQUEST_PATTERN = Pattern.compile("([A-Z_]+) (\\S+) RTSP/1\\.0");
    public static final String HEADER_SEPARATOR = "\r\n";
    private static final Pattern PARAM = Pattern.compile("(\\w+)=\"?([^\",]*)\"?");
    private static final Pattern SESSION = Pattern.compile("([\\w$\\-.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final List<String> METHODS = List.of("ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE",
            "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    public static List<Integer> parseMethods(String header) {
        List<Integer> methods = new ArrayList<>();
        if (header != null) {
            for (String name : header.split(",")) {
                methods.add(methodNumber(name.trim()));
            }
        }
        return methods;
    }

    public static void validateMethod(String method) {
        methodNumber(method);
    }

    private static int methodNumber(String name) {
        int index = METHODS.indexOf(name);
        Assertions.checkArgument(index >= 0);
        return index + 1;
    }

    public static String methodName(int method) {
        return METHODS.get(method - 1);
    }

    public static SessionInfo parseSession(String value) throws ParserException {
        Matcher matcher = SESSION.matcher(value.trim());
        if (!matcher.matches()) {
            throw ParserException.malformed("Invalid Session header: " + value, null);
        }
        String timeout = matcher.group(2);
        return new SessionInfo(matcher.group(1), timeout == null ? 60000 : Long.parseLong(timeout) * 1000);
    }

    public static Challenge parseChallenge(String value) throws ParserException {
        String[] parts = value.trim().split(" ", 2);
        Challenge challenge;
        if (parts[0].equalsIgnoreCase("Basic")) {
            challenge = new Challenge(1);
        } else if (parts[0].equalsIgnoreCase("Digest")) {
            challenge = new Challenge(2);
        } else {
            throw ParserException.malformed("Invalid WWW-Authenticate header: " + value, null);
        }
        // Only realm, nonce and opaque are kept, so Digest parameters that RFC 2617 defines, such
        // as algorithm and qop, are dropped here.
        Matcher param = PARAM.matcher(parts.length > 1 ? parts[1] : "");
        while (param.find()) {
            String name = param.group(1).toLowerCase(Locale.US);
            if (name.equals("realm")) {
                challenge.realm = param.group(2);
            } else if (name.equals("nonce")) {
                challenge.nonce = param.group(2);
            } else if (name.equals("opaque")) {
                challenge.opaque = param.group(2);
            }
        }
        return challenge;
    }

    public static AuthCredentials credentialsFrom(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null || !userInfo.contains(":")) {
            return null;
        }
        String[] parts = userInfo.split(":", 2);
        return new AuthCredentials(parts[0], parts[1]);
    }

    public static class Challenge {
        public final int scheme;
        public String realm;
        public String nonce;
        public String opaque;

        public Challenge(int scheme) {
            this.scheme = scheme;
        }
    }
}
