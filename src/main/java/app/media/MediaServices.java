/*
 * Collects many unrelated callback and factory implementations in one class, and one int, kind,
 * fixed at construction, picks the branch in the two methods that switch on it. The main paths
 * are: choosing subtitle decoders by MIME type; logging installer result codes; copying a content
 * uri into a fresh cache subdirectory under a cleaned-up name that must stay inside that
 * directory; pairing two UDP channels on adjacent ports; and building a per-priority scheduling
 * config. Most other members return constants, empty objects or do nothing.
 */
package app.media;

import core.ActionHolder;

import util.MediaUtil;
import util.Strings;

import tasks.ClientCall;

import handlers.EventHandler;

import session.BasicSession;
import session.SessionFactory;
import session.SessionKit;
import session.SessionType;

import callbacks.StateCallback;

import rtsp.DataChannel;
import rtsp.DataChannelFactory;
import rtsp.TransferChannelFactory;
import rtsp.UdpDataChannel;

import sms.ApiOptions;
import sms.ParcelUtils;
import sms.ResultCallback;
import sms.SmsRetrieverClient;
import sms.SmsRetrieverService;

import playback.Session;

import parsers.BitmapDecoder;

import rtp.RtpRequests;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.n_2;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.crypto.tink.shaded.protobuf.B_2;

import clocks.WallClock;

import completion.CompletionSource;

import config.ResultListener;

import datasource.ChannelOpenException;
import datasource.DataRequest;
import datasource.SourceInputStream;

import dvb.DvbDecoder;

import dynamite.SelectionResult;

import extractor.DummySampleOutput;
import extractor.OutputSink;
import extractor.SampleOutput;
import extractor.SeekInfo;

import format.PlaybackError;

import inject.InstanceProvider;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import kotlin.jvm.internal.Intrinsics;

import listeners.Listener;

import menu.MenuCallback;
import menu.MenuModel;

import modules.Closer;
import modules.VersionSelector;
import modules.VersionSource;

import multi.MidsTransformService;

import priority.EventPriority;

import schedule.ConfigValue;
import schedule.Flag;
import schedule.SchedulingConfig;

import ssa.SsaDecoder;

import subrip.SubRipDecoder;

import subtitle.DecoderFactory;
import subtitle.SubtitleDecoder;

import time.TimeProvider;

import ttml.TtmlDecoder;

import tx3g.Tx3gDecoder;

public final class MediaServices implements B_2, ClientCall, Session, SessionFactory, InstanceProvider, StateCallback,
                           DataChannelFactory, VersionSelector, EventHandler, n_2, OutputSink, 
                           Listener, MenuCallback, ResultListener, TimeProvider, DecoderFactory
{
  /**
   * Set once by a constructor; only H and createCryptoInstance read it, and any value they do not
   * list takes their default branch.
   */
  public final int kind;

  /**
   * Returns a new empty container: kind 21 gives an ArrayDeque, any other kind a TreeMap, which
   * orders keys naturally, so keys put into it must be mutually comparable.
   */
  public Object H() {
    switch (kind) {
      case 21:
        return new ArrayDeque<>();
      default:
        return new TreeMap<>();
    }
  }

  public void logDiagnostic() { android.util.Log.d("ProfileInstaller",
      "DIAGNOSTIC_PROFILE_IS_COMPRESSED"); }

  public e0_2 a() { return e0_2.b; }

  /**
   * Returns a dotted, cleaned extension or null: a content uri maps its resolver MIME type through
   * MimeTypeMap, so "image/png" becomes ".png", while other schemes take the extension from the
   * path text.
   */
  public static String getFileExtension(Context context, Uri uri) {
    try {
      final String extension;
      // A uri without a scheme makes getScheme() return null, and the resulting exception is
      // turned into a null return by the catch below.
      if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
      } else {
        extension = MimeTypeMap.getFileExtensionFromUrl(
              Uri.fromFile(new File(uri.getPath())).toString());
      }

      // An unknown or empty extension gives null rather than a lone ".", so callers can fall back
      // to a default.
      if (extension == null || extension.isEmpty())
        return null;
      // Cleaning keeps only the text after the last slash and replaces "..", so the extension
      // cannot carry path parts into a file name.
      return "." + sanitizeFileName(extension);
    } catch (Exception e) { return null; }
  }

  /**
   * Maps an installer result code to its constant name and logs it; an unlisted code such as 9
   * logs an empty message at debug level.
   */
  public void onResult(int resultCode, Object data) {
    final String msg;
    switch (resultCode) {
      case 1:
        msg = "RESULT_INSTALL_SUCCESS";
        break;
      case 2:
        msg = "RESULT_ALREADY_INSTALLED";
        break;
      case 3:
        msg = "RESULT_UNSUPPORTED_ART_VERSION";
        break;
      case 4:
        msg = "RESULT_NOT_WRITABLE";
        break;
      case 5:
        msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        break;
      case 6:
        msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        break;
      case 7:
        msg = "RESULT_IO_EXCEPTION";
        break;
      case 8:
        msg = "RESULT_PARSE_EXCEPTION";
        break;
      case 10:
        msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        break;
      case 11:
        msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        break;
      default:
        msg = "";
    }

    // Only the failure results carry a throwable in data.
    if (resultCode == 6
        || resultCode == 7
        || resultCode == 8) {
      // data is cast without a check, so for codes 6, 7 and 8 the caller must pass a Throwable or
      // null, or a ClassCastException is thrown.
      Log.e("ProfileInstaller", msg, (Throwable) data);
    } else {
      Log.d("ProfileInstaller", msg);
    }
  }

  public void onConfigure(SeekInfo seekInfo) { /* nothing */ }

  /**
   * Returns 2 for dvbsubs, pgs, mp4 vtt, tx3g and vobsub, and 1 for vtt, ssa, subrip and ttml;
   * these nine types are the same set createSubtitleDecoder and isTextSubtitle accept, so a new
   * type must be added to all three.
   */
  public int getRoleFlags(PlaybackError format) {
    String mimeType = format.mimeType;
    if (mimeType != null) {
      switch (mimeType) {
        case "application/dvbsubs":
        case "application/pgs":
        case "application/x-mp4-vtt":
          return 2;
        case "text/vtt":
          return 1;
        case "application/x-quicktime-tx3g":
          return 2;
        case "text/x-ssa":
          return 1;
        case "application/vobsub":
          return 2;
        case "application/x-subrip":
        case "application/ttml+xml":
          return 1;
        default:
          break;
      }
    }
    // A null mimeType skips the switch and lands here too, so both null and unknown types throw
    // IllegalArgumentException.
    throw new IllegalArgumentException(Strings.concat("Unsupported MIME type: ", mimeType));
  }

  /**
   * Builds a new decoder per call; dvbsubs, tx3g, ssa and vobsub are given the format's initData,
   * the rest fixed arguments, and pgs and vobsub share BitmapDecoder through different
   * constructors.
   */
  public SubtitleDecoder createSubtitleDecoder(PlaybackError format) {
    String mimeType = format.mimeType;
    List initData = format.initData;
    if (mimeType != null) {
      switch (mimeType) {
        case "application/dvbsubs": return new DvbDecoder(initData);
        case "application/pgs": return new BitmapDecoder(2);
        case "application/x-mp4-vtt": return new MidsTransformService(8);
        case "text/vtt": return new ActionHolder(21);
        case "application/x-quicktime-tx3g": return new Tx3gDecoder(initData);
        case "text/x-ssa": return new SsaDecoder(initData);
        case "application/vobsub": return new BitmapDecoder(initData);
        case "application/x-subrip": return new SubRipDecoder();
        case "application/ttml+xml": return new TtmlDecoder();
        default: break;
      }
    }
    throw new IllegalArgumentException(Strings.concat("Unsupported MIME type: ", mimeType));
  }

  /**
   * Objects.equals makes a null mimeType return false instead of throwing, so this can be checked
   * before createSubtitleDecoder to avoid its exception.
   */
  public boolean isTextSubtitle(PlaybackError format) {
    return Objects.equals(format.mimeType, "text/x-ssa")
        || Objects.equals(format.mimeType, "text/vtt")
        || Objects.equals(format.mimeType, "application/x-mp4-vtt")
        || Objects.equals(format.mimeType, "application/x-subrip")
        || Objects.equals(format.mimeType, "application/x-quicktime-tx3g")
        || Objects.equals(format.mimeType, "application/pgs")
        || Objects.equals(format.mimeType, "application/vobsub")
        || Objects.equals(format.mimeType, "application/dvbsubs")
        || Objects.equals(format.mimeType, "application/ttml+xml");
  }

  public CharSequence getSummary(Preference preference) {
    // The cast throws ClassCastException for any preference that is not a ListPreference.
    final Preference listPreference = (ListPreference) preference;
    // The entry text is always treated as empty here.
    if (TextUtils.isEmpty(null)) {
      return listPreference.T.getString(2131689558);
    } else {
      return null;
    }
  }

  public void onReset() { /* nothing */ }

  /**
   * Makes one binder call: the CompletionSource is wrapped in a ResultCallback, which is written
   * as the binder argument and sent with transaction code 1 to the service taken from client.q().
   */
  public void accept(Object clientObject, Object args) {
    final com.google.android.gms.common.internal.a_2 client = (SmsRetrieverClient) clientObject;
    final CompletionSource request = (CompletionSource) args;
    final SmsRetrieverService service = (SmsRetrieverService) client.q();
    final ResultCallback callback = new ResultCallback(request, 1);
    Parcel parcel = Parcel.obtain();
    // The interface token must be written before any argument, because the receiving side checks
    // it against its descriptor first.
    parcel.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
    int marker = ParcelUtils.MARKER;
    parcel.writeStrongBinder(callback);
    service.transact(parcel, 1);
  }

  /**
   * Uses SystemClock.elapsedRealtime() which does include sleep time.
   */
  public long getElapsedTime() { return SystemClock.elapsedRealtime(); }

  /**
   * Only the first line of the stream is read and parsed; at end of stream readLine gives null,
   * which is passed on unchanged.
   */
  public Object parse(Uri uri, SourceInputStream stream) throws IOException {
    return MediaUtil.parseDateTime(
        new BufferedReader(new InputStreamReader(stream)).readLine());
  }

  /**
   * kind 2 returns a Cipher and every other kind a Mac for the same algorithm name; a null
   * provider lets the JCA pick the first installed provider that supports it.
   */
  public Object createCryptoInstance(String alg, Provider provider) throws NoSuchAlgorithmException,
      NoSuchPaddingException
{
    switch (kind) {
      case 2:
        return provider == null ? Cipher.getInstance(alg) : Cipher.getInstance(alg, provider);
      default:
        return provider == null ? Mac.getInstance(alg) : Mac.getInstance(alg, provider);
    }
}

  /**
   * Opens two UDP channels on an even/odd port pair and returns the even one with the odd one as
   * its rtcpChannel. If the first binds to 5004, the partner is 5005 and the first is returned; if
   * it binds to 5005, the partner is 5004 and the second is returned.
   */
  public DataChannel createPipe(int trackId) throws ChannelOpenException {
    final UdpDataChannel finalMain = new UdpDataChannel();
    final UdpDataChannel finalRemote = new UdpDataChannel();
    try {
      // Port 0 lets the system choose the first port, and its parity then decides the partner
      // port.
      final DataRequest firstRequest = RtpRequests.forPort(0);
      finalMain.dataSource.open(firstRequest);

      final int localPort = finalMain.getLocalPort();
      final int partnerPort = localPort % 2 == 0 ? localPort + 1 : localPort - 1;
      final DataRequest secondRequest = RtpRequests.forPort(partnerPort);
      finalRemote.dataSource.open(secondRequest);

      if (localPort % 2 == 0) {
        finalMain.rtcpChannel = finalRemote;
        return finalMain;
      } else {
        finalRemote.rtcpChannel = finalMain;
        return finalRemote;
      }
    } catch (IOException e) {
      Closer.closeQuietly(finalMain);
      Closer.closeQuietly(finalRemote);
      throw e;
    }
  }

  /**
   * Builds a SchedulingConfig with one ConfigValue per priority: DEFAULT gets 30000, HIGHEST 1000
   * and VERY_LOW 86400000 as first argument, all three 86400000 as second.
   */
  public Object get() {
    WallClock clock = new WallClock(28);
    HashMap map = new HashMap<>();
    Set flags = Collections.EMPTY_SET;
    if (flags == null) {
      throw new NullPointerException("Null flags");
    }
    map.put(EventPriority.DEFAULT, new ConfigValue(30000L, 86400000L, flags));
    if (flags == null) {
      throw new NullPointerException("Null flags");
    }
    map.put(EventPriority.HIGHEST, new ConfigValue(1000L, 86400000L, flags));
    if (flags == null) {
      throw new NullPointerException("Null flags");
    }
    // Only VERY_LOW gets a non-empty flag set, holding DEVICE_IDLE; the other two share the empty
    // set.
    Flag[] idleFlagArray = {Flag.DEVICE_IDLE};
    Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlagArray)));
    if (idleFlags == null) {
      throw new NullPointerException("Null flags");
    }
    map.put(EventPriority.VERY_LOW, new ConfigValue(86400000L, 86400000L, idleFlags));
    // Three entries are put, so this passes only while EventPriority has at most three values;
    // adding a priority without a put here makes get() throw.
    if (map.keySet().size() < EventPriority.values().length) {
      throw new IllegalStateException("Not all priorities have been configured");
    }
    new HashMap<>();
    return new SchedulingConfig(clock, map);
  }

  /**
   * A non-zero local version sets selection to -1 and skips the remote lookup. Otherwise the
   * remote version is fetched and a non-zero one sets selection to 1; for example local 0 and
   * remote 3 gives 1, and both 0 leaves selection at SelectionResult's default.
   */
  public SelectionResult checkAccess(Context context, String fileId, VersionSource versions) {
    SelectionResult result = new SelectionResult();
    result.localVersion = versions.getLocalVersion(context, fileId);
    if (result.localVersion != 0) {
      result.selection = -1;
      return result;
    }
    result.remoteVersion = versions.getRemoteVersion(context, fileId, true);
    if (result.remoteVersion != 0)
      result.selection = 1;
    return result;
  }

  /**
   * Each call returns a new TransferChannelFactory, not this object.
   */
  public DataChannelFactory createCallback() { return new TransferChannelFactory(); }

  public androidx.camera.core.impl.k_2 l() { return
    androidx.camera.core.impl.k_2.UNKNOWN; }

  public androidx.camera.core.impl.l_2 x() { return
      androidx.camera.core.impl.l_2.UNKNOWN; }

  public androidx.camera.core.impl.m_2 o() { return
    androidx.camera.core.impl.m_2.UNKNOWN; }

  /**
   * Same as createSession with the DEFAULT type and a null kit.
   */
  public Session createDefaultSession() {
    return createSession(SessionType.DEFAULT, null);
  }

  public Session createSession(SessionType type, SessionKit kit) {
    return new BasicSession(type, kit);
  }

  public void onStateChanged(MenuModel state, boolean success) { /*nothing*/ }

  public boolean isSupported(MenuModel state) { return false; }

  /**
   * Each call returns a new DummySampleOutput, whatever the id or track type.
   */
  public SampleOutput track(int id, int trackType) { return new DummySampleOutput(); }

  public long c() { return -1; }

  /**
   * Copies the uri's content into a new random-named subdirectory of the cache directory and
   * returns the file path, or null on IO, security or path-check errors. The random directory
   * keeps two copies with the same display name from overwriting each other.
   */
  public static String copyUriToCache(Context context, Uri uri) {
    try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
      final String dirName = UUID.randomUUID().toString();
      final File cacheDir = context.getCacheDir();
      final File cacheFileDir = new File(cacheDir, dirName);
      cacheFileDir.mkdir();
      cacheFileDir.deleteOnExit();
      String filename = null;
      try (Cursor cursor = context.getContentResolver()
          .query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
        // A null or empty cursor leaves filename null, which triggers the fallback name below.
        if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() >= 1) {
          filename = sanitizeFileName(cursor.getString(0));
        }
      }
      final String extension = getFileExtension(context, uri);
      if (filename == null) {
        Log.w("FileUtils", "Cannot get file name for " + uri);
        // With no display name and a uri of type image/png the file is "image_picker.png"; with no
        // extension either, it is "image_picker.jpg".
        filename = "image_picker" + (extension != null ? extension : ".jpg");
      } else if (extension != null) {
        // Replace the display name's own extension with the one derived from the uri.
        int lastDotIndex = filename.lastIndexOf('.');
        // "photo.jpeg" with extension ".jpg" becomes "photo.jpg"; a name without a dot, such as
        // "scan", keeps all of it and becomes "scan.jpg".
        if (lastDotIndex >= 0) {
          filename = filename.substring(0, lastDotIndex);
        }
        filename += extension;
      }
      // A path that resolves outside cacheFileDir throws IllegalArgumentException, which the outer
      // catch turns into a null return.
      final File cacheFile = validateCacheFile(new File(cacheFileDir, filename).getPath(),
          cacheFileDir.getCanonicalPath());
      try (OutputStream outputStream = new FileOutputStream(cacheFile)) {
        // Copies in 4096-byte chunks until read returns -1; writing bytesRead bytes keeps the last
        // partial chunk from being padded.
        final byte[] buffer = new byte[4096];
        while (true) {
          int bytesRead = inputStream.read(buffer);
          if (bytesRead == -1) break;
          outputStream.write(buffer, 0, bytesRead);
        }

        outputStream.flush();
        return cacheFile.getPath();
      }
    } catch (IOException | SecurityException | IllegalArgumentException e) {
      return null;
    }
  }

  /**
   * Compares canonical paths, so ".." parts and symbolic links are resolved before the prefix
   * test.
   */
  public static File validateCacheFile(String fileName, String canonicalDirPath) throws IOException {
    File file = new File(fileName);

    String canonicalPath = file.getCanonicalPath();
    if (!canonicalPath.startsWith(canonicalDirPath)) {
      throw new IllegalArgumentException(
          String.format(
              "Trying to open path outside of the expected directory. "
                  + "File: %s was expected to be within directory: %s.",
              canonicalPath, canonicalDirPath)
      );
    }

    return file;
  }

  /**
   * Keeps the text after the last "/" and then replaces each ".." with "_": "a/b/..evil.txt"
   * becomes "_evil.txt" and "dir/" becomes "dir", since split drops trailing empty strings.
   */
  public static String sanitizeFileName(String fileName) {
    if (fileName == null) {
      return null;
    }

    String[] dangerousSequences = {"..", "/"};
    String[] pathSegments = fileName.split("/");
    fileName = pathSegments[pathSegments.length - 1];
    for (String dangerousSequence : dangerousSequences) {
      fileName = fileName.replace(dangerousSequence, "_");
    }

    return fileName;
  }

  /**
   * Java-serializes the list to Base64 text; every element must be Serializable or writeObject
   * throws, and Base64.DEFAULT wraps the text into lines of 76 characters.
   */
  public String serializeList(List list) throws IOException {
    Intrinsics.checkNotNullParameter(list, "list");
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    ObjectOutputStream objectOutputStream = new ObjectOutputStream(stream);
    objectOutputStream.writeObject(list);
    objectOutputStream.flush();

    String encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
    return encoded;
  }

  public static MediaServices primaryInstance;
  public static MediaServices secondaryInstance;

  public MediaServices(int kind) { this.kind = kind; }

  /**
   * The options are ignored and kind is set to 15, which H and createCryptoInstance handle with
   * their default branches, a TreeMap and a Mac.
   */
  public MediaServices(ApiOptions options) { this.kind = 15; }
}
