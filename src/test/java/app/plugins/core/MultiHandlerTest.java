/*
 * Drives MultiHandler, whose behavior is chosen by its constructor, mostly an int kind plus a
 * collaborator, with one test per variant: RTSP headers, camera config and image reading, Flutter
 * channels and method calls, notification storage, WebVTT cue boxes, DASH manifest loading,
 * retries and clock sync, codec input, menus, recycler bounds and a cached singleton. Each test
 * builds its variant over plain test doubles, calls the handler and checks what landed on those
 * doubles or on reply objects. The DASH tests share the source and dash fields, which JUnit builds
 * anew for each test method. Work posted to the main looper runs only when idle advances the
 * Robolectric clock.
 */
package app.plugins.core;

import static org.junit.Assert.*;
import static config.TargetOptions.*;

import android.app.Activity;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import androidx.camera.core.impl.*;
import camera.*;
import channels.*;
import crypto.EngineProvider;
import dash.*;
import datasource.*;
import decoder.CryptoData;
import engine.MessengerHost;
import events.LoadEventInfo;
import handlers.TaggedHandler;
import functions.Transform;
import io.flutter.embedding.engine.renderer.m_2;
import io.flutter.plugin.editing.a_2;
import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import javax.crypto.Cipher;
import loading.*;
import manifests.*;
import media.ParserException;
import menu.*;
import messages.BasicMessageChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import platform.RendererSlot;
import recycler.*;
import reflect.ClassRef;
import reply.ResultReply;
import restoration.RestorationState;
import spellcheck.SpellCheckChannel;
import streaming.StreamManifest;
import subtitles.*;
import support.*;
import tasks.TaggedTask;
import text.Cue;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerTest {
  /**
   * Receives every callback and field update from dash; tests read its calls and events lists.
   */
  final DashMediaSource source = new DashMediaSource();
  final MultiHandler dash = new MultiHandler(12, source);

  /**
   * Returns a mutable ArrayList so mixed expected and actual values compare with List.equals in
   * one assertion.
   */
  static <T> ArrayList<T> list(T... items) { return new ArrayList<>(Arrays.asList(items)); }

  static Object last(List<?> items) { return items.get(items.size() - 1); }

  /**
   * Wraps name and arguments in a MethodCall and returns the reply, which records whether the
   * handler answered with a result, an error or not-implemented.
   */
  static ResultReply call(MultiHandler h, String method, Object args) {
    var reply = new ResultReply();
    h.onMethodCall(new MethodCall(method, args), reply);
    return reply;
  }

  /**
   * Runs main-looper tasks due within ms, needed for anything the handler posts with a delay.
   */
  static void idle(long ms) { ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS); }

  @Test
  public void rtspHeaders() {
    var h = new MultiHandler(7, " ua/1 ", null);
    // Names are matched regardless of case and rewritten in canonical form, values are trimmed,
    // repeats collect under one name and the line without a colon is dropped; the constructor's 7
    // becomes the first CSeq and its trimmed string the User-Agent.
    h.parseHeaders(list("cseq: 9", "www-authenticate: Basic a", "WWW-Authenticate:Digest b ", "X-Own: v", "bad"));
    assertEquals("{User-Agent=[ua/1], CSeq=[7, 9], WWW-Authenticate=[Basic a, Digest b], X-Own=[v]}", ((a_2) h.delegate).T.toString());
    // A non-null third argument adds a Session header.
    assertEquals("{User-Agent=[u], CSeq=[1], Session=[s1]}", ((a_2) new MultiHandler(1, "u", "s1").delegate).T.toString());
  }

  @Test
  public void cameraConfigAndWrongTargetClass() {
    var h = new MultiHandler(2);
    var config = (M_2) h.q();
    assertEquals(TargetUseCase.class, config.f(TARGET_CLASS));
    // The default name is the TargetUseCase class name plus a dash and a suffix, so only the
    // prefix is checked.
    assertTrue(config.f(TARGET_NAME).toString().startsWith("camera.TargetUseCase-"));
    assertEquals(config.options, ((E_2) h.x()).config.options);
    // A name already set in the config is kept when a new handler is built from it.
    config.q(TARGET_NAME, "mine");
    assertEquals("mine", ((M_2) new MultiHandler(config).q()).f(TARGET_NAME));
    // With String.class as the target class, the constructor rejects the config.
    config.q(TARGET_CLASS, String.class);
    assertThrows(IllegalArgumentException.class, () -> new MultiHandler(config));
  }

  @Test
  public void imageReader() {
    var reader = new ReaderProxy(640, 480, 35, 2, null);
    var h = new MultiHandler(5, reader);
    // The lambda asserts it is handed h, not the raw reader, when the reader's listener fires.
    h.B(r -> assertSame(h, r), null);
    reader.listener.a(reader);
    var frames = list(new FrameImage(), new FrameImage(), new FrameImage());
    reader.images.addAll(frames);
    // acquireLatestImage returns the newest remaining frame, the third, and the call after it gets
    // null, so the second frame is never returned.
    assertEquals(list(frames.get(0), frames.get(2), null), list(h.y(), h.acquireLatestImage(), h.y()));
    h.j();
    h.close();
    // After close the surface and image reads give null, the reader's listener is cleared and the
    // reader is closed, while the first four values still match the constructor's 640, 480, 35 and
    // 2.
    assertEquals(list(640, 480, 35, 2, null, null, null, true),
        list(h.getWidth(), h.getHeight(), h.f(), h.t(), h.getSurface(), h.acquireLatestImage(), reader.listener, reader.closed));
  }

  @Test
  public void cameraList() {
    Q_2 cam = new Q_2() {};
    var h = new MultiHandler(list(new Q_2() {}, cam));
    // hasItemOfClass accepts subclasses, so Q_2.class matches the anonymous items, while
    // findItemByClass needs the exact class and gives null for Q_2.class itself.
    assertEquals(list(true, false, cam, null), list(h.hasItemOfClass(Q_2.class), h.hasItemOfClass(String.class), h.findItemByClass(cam.getClass()), h.findItemByClass(Q_2.class)));
  }

  @Test
  public void resolutionInfo() {
    var info = new ResolutionInfo(new Size(4, 3), new Rect(0, 0, 4, 3), 90);
    var h = new MultiHandler(info.resolution, info.cropRect, 90);
    // A handler built from the same size, crop and rotation equals the ResolutionInfo and shares
    // its hashCode and toString.
    assertEquals(list(true, false, info.hashCode(), info.toString()), list(h.equals(info), h.equals(new MultiHandler(1)), h.hashCode(), h.toString()));
  }

  @Test
  public void channels() {
    var host = new MessengerHost();
    // The static argument type picks the constructor: the plain MessengerHost gives a navigation
    // MethodChannel with a TaggedHandler, the BinaryMessenger cast gives the key-event
    // BasicMessageChannel.
    var nav = (MethodChannel) new MultiHandler(host).delegate;
    var keys = (BasicMessageChannel) new MultiHandler((BinaryMessenger) host).delegate;
    assertEquals(list(host, "flutter/navigation", TaggedHandler.class, "flutter/keyevent"), list(nav.messenger, nav.name, nav.handler.getClass(), keys.name));
  }

  @Test
  public void restoration() {
    var state = new RestorationState();
    state.waitForData = true;
    var h = new MultiHandler(18, state);
    // With waitForData set, get is not answered at once; its reply is parked as pendingResult.
    assertSame(call(h, "get", null), state.pendingResult);
    byte[] data = {1};
    call(h, "put", data);
    // Once engine data is present, get answers with a map whose data entry is the very array put
    // earlier.
    state.engineProvidedData = true;
    assertSame(data, ((Map) call(h, "get", null).result).get("data"));
    // By now frameworkRequestedData is set, and clear is not implemented.
    assertTrue(state.frameworkRequestedData && call(h, "clear", null).notImplemented);
  }

  @Test
  public void spellCheckAndIllegalState() {
    var channel = new SpellCheckChannel();
    var h = new MultiHandler(19, channel);
    // Throws for empty text so the handler's turning of IllegalStateException into an error reply
    // can be checked.
    channel.handler = (text, locale, result) -> {
      if (text.isEmpty()) throw new IllegalStateException("busy");
      result.success(text + "@" + locale);
    };
    assertEquals("hi@en", call(h, "SpellCheck.initiateSpellCheck", list("hi", "en")).result);
    var reply = call(h, "SpellCheck.initiateSpellCheck", list("", "en"));
    // The exception becomes error code error with its message, and an unknown method gets
    // notImplemented.
    assertEquals(list("error", "busy", true), list(reply.errorCode, reply.errorMessage, call(h, "other", null).notImplemented));
  }

  @Test
  public void storedNotificationsAndBadJson() {
    // Must be set before the store touches its shared preferences.
    AppContext.context = RuntimeEnvironment.getApplication();
    var store = new MultiHandler(24, false);
    store.getPrefs().edit().putString("m1", "{\"k\":[{\"x\":1}]}").putString("m2", "{bad").putString("notification_ids", "m0,m1,m2,").apply();
    // The stored object comes back under message, with a to entry naming the id.
    assertEquals("{message={k=[{x=1}], to=m1}}", store.loadNotificationMessage("m1").toString());
    store.removeNotificationId("m1");
    // Malformed JSON loads as null, and removing m1 both drops its entry and cuts it from the id
    // list, leaving m0,m2,.
    assertEquals(list(null, null, "m0,m2,"), list(store.loadNotificationMessage("m2"), store.loadNotificationMessage("m1"), store.getPrefs().getString("notification_ids", null)));
  }

  /**
   * Offers the add and remove methods under the names the registration uses; removal below is
   * invoked reflectively on an instance of this class.
   */
  static class Component {
    final List<Consumer<Object>> listeners = new ArrayList<>();

    public void addWindowLayoutInfoListener(Activity activity, Consumer<Object> consumer) { listeners.add(consumer); }

    public void removeWindowLayoutInfoListener(Consumer<Object> consumer) { listeners.remove(consumer); }
  }

  @Test
  public void windowLayoutListener() throws Exception {
    var component = new Component();
    List<Object> got = new ArrayList<>();
    // The proxy registered on component forwards each event to got::add.
    var registration = new MultiHandler(21, getClass().getClassLoader()).registerWindowLayoutListener(component, new ClassRef(String.class), null, got::add);
    component.listeners.get(0).accept("layout");
    // Invoking the returned remove method with the same proxy is what empties the listener list.
    registration.removeMethod.invoke(registration.component, registration.proxy);
    assertEquals(list("layout", true), list(got.get(0), component.listeners.isEmpty()));
  }

  static byte[] box(String type, byte[]... parts) {
    // Layout: a big-endian 4-byte size counting the 8-byte header, a 4-byte type, then the parts;
    // box("vtte") is 8 bytes and box("payl", "x".getBytes()) is 9, and type must encode to exactly
    // 4 bytes for the size to hold.
    int size = 8 + Arrays.stream(parts).mapToInt(part -> part.length).sum();
    var buffer = ByteBuffer.allocate(size).putInt(size).put(type.getBytes());
    for (byte[] part : parts) buffer.put(part);
    return buffer.array();
  }

  static List<Cue> cues(byte[] data, int offset) {
    var out = new TimedCues[1];
    // Kind 8 parses from offset to the end and reports one TimedCues, captured through the
    // one-element array.
    new MultiHandler(8).parseCues(data, offset, data.length - offset, new OutputOptions(), r -> out[0] = (TimedCues) r);
    return out[0].cues;
  }

  @Test
  public void cuesAndIncompleteBoxes() {
    // The outer skip box is never parsed, since cues starts at offset 8, right after its header.
    var data = box("skip", box("vttc", box("sttg", "line:10%".getBytes()), box("payl", " <b>Hi</b> &amp;".getBytes())),
        box("vtte"), box("vttc", box("payl", "x".getBytes())), box("vttc"));
    var cues = cues(data, 8);
    // Tags are stripped, the entity decoded and the text trimmed to Hi &; the vtte box yields no
    // cue, the empty vttc an empty one, and the sttg settings split at the colon into line=10%.
    assertEquals(list("Hi &", "x", "", "10%"), list(cues.get(0).text, cues.get(1).text, cues.get(2).text, cues.get(0).settings.get("line")));
    // Four bytes cannot hold an 8-byte box header, and a vttc whose child is 4 bytes is also too
    // short, so both are rejected.
    assertThrows(IllegalArgumentException.class, () -> cues(new byte[4], 0));
    assertThrows(IllegalArgumentException.class, () -> cues(box("vttc", new byte[4]), 0));
  }

  static ParsingLoadable chunk(long publishTimeMs, long... periodStartsMs) {
    // The data source URI has an upper-case scheme and differs from the requested one, so a
    // completed load shows the manifest URI switching; its 5 comes back as bytesLoaded.
    var chunk = new ParsingLoadable(new StatsDataSource(Uri.parse("HTTP://h/m2"), 5), new DataSpec(Uri.parse("http://h/m")), 4);
    chunk.result = new DashManifest(publishTimeMs > 0, publishTimeMs, periodStartsMs);
    return chunk;
  }

  @Test
  public void dashLoading() {
    source.manifestUri = Uri.parse("http://h/m");
    var c = chunk(0, 0);
    dash.onLoadStarted(c, 20, 5, 1);
    dash.onLoadCompleted(c, 100, 30);
    // loadStartMs 70 is 100 minus 30 from onLoadCompleted, and the manifest URI now equals the
    // data source's in lower-case scheme form.
    assertEquals(list(5L, c.result, 70L, Uri.parse("http://h/m2"), true), list(((LoadEventInfo) source.events.calls.get(0)[0]).bytesLoaded, source.manifest, source.loadStartMs, source.manifestUri, last(source.calls)));
    dash.onLoadCanceled(c, 1, 1, false);
    assertSame(c, last(source.calls));
  }

  @Test
  public void utcTimingSchemes() throws IOException {
    String p = "urn:mpeg:dash:utc:";
    // Schemes ending in 2014 get a valid time value and the rest get bad, so every branch is hit
    // once, including an unknown scheme and no timing element.
    for (String scheme : list(p + "direct:2012", p + "http-iso:2014", p + "http-xsdate:2012", p + "ntp:2014", "urn:x", null, p + "direct:2014")) {
      var c = chunk(1, 0);
      ((DashManifest) c.result).utcTiming = scheme == null ? null : new UtcTimingElement(scheme, scheme.endsWith("2014") ? "1970-01-01T01:00:01+01:00" : "bad");
      dash.onLoadCompleted(c, 100, 0);
    }
    for (String time : list("2021-03-04T05:06:07.123Z", "2021-03-04T06:06:07.123+01:00")) {
      // The second recorded call is the ISO parser; a UTC time and the same instant written at
      // +01:00 parse to the same epoch millis.
      assertEquals(1614834367123L, ((ResponseParser) source.calls.get(1)).parse(null, new DataSourceInputStream(new ByteArrayInputStream(time.getBytes()))));
    }
    // Objects other than strings and booleans become their class so the list compares by type.
    source.calls.replaceAll(call -> call instanceof String || call instanceof Boolean ? call : call.getClass());
    source.calls.add(source.clockOffsetMs);
    // In order: a bad direct value gives ParserException, http-iso queues the ISO parser,
    // http-xsdate a task, ntp and no timing both fall back to ntp, the unknown scheme gives
    // IOException, and the valid direct value gives true; it is one second after the epoch, and
    // 1000 minus the elapsed 100 gives the 900 offset.
    assertEquals(list(ParserException.class, IsoTimestampParser.class, TaggedTask.class, "ntp", IOException.class, "ntp", true, 900L), source.calls);
  }

  @Test
  public void staleAndOutOfSyncManifests() {
    source.clockOffsetMs = 0;
    // The current manifest has publish time 1 and periods starting at 0, 10 and 20.
    source.manifest = (DashManifest) chunk(1, 0, 10, 20).result;
    // In microseconds, so 5_000_000 matches the 5000 ms publish time used below.
    source.expiredPublishTimeUs = 5_000_000;
    // A newer manifest whose periods begin at 10 counts as one reload attempt, and the refresh
    // only shows after the looper runs.
    dash.onLoadCompleted(chunk(9000, 10), 1, 0);
    idle(0);
    assertEquals(list(1, "refresh"), list(source.staleReloadAttempts, last(source.calls)));
    for (int i = 0; i < 3; i++) {
      assertNull(source.fatalError);
      // Publish time 5000 ms is not past the expired time, so these loads are stale until the
      // handler gives up with ManifestStaleException.
      dash.onLoadCompleted(chunk(5000, 0, 10, 20), 1, 0);
    }
    assertTrue(source.fatalError instanceof ManifestStaleException);
    // A newer manifest that only drops the first period is accepted: attempts reset to 0 and the
    // first period id advances to 1.
    dash.onLoadCompleted(chunk(6000, 10, 20), 1, 0);
    assertEquals(list(0, 1, true), list(source.staleReloadAttempts, source.firstPeriodId, last(source.calls)));
  }

  @Test
  public void retryRules() {
    var c = chunk(0);
    // Each of these error kinds, including an IOException caused by FileNotFoundException, must
    // end loading with NO_RETRY.
    for (IOException e : list(ParserException.create("p", null), new FileNotFoundException(), new CleartextException("c"),
        new UnexpectedLoaderException(new RuntimeException()), new DataSourceException("d", 2008), new IOException(new FileNotFoundException()))) {
      assertSame(Loader.NO_RETRY, dash.onLoadError(c, 0, 0, e, 1));
    }
    // Retried errors get 2000 ms at error count 3 and 5000 ms at count 9; index 3 of the recorded
    // events is true for the first, non-retried error and false for the last, retried one.
    assertEquals(list(2000L, 5000L, true, false), list(dash.onLoadError(c, 0, 0, new DataSourceException("d", 2001), 3).retryDelayMs,
        dash.onLoadError(c, 0, 0, new IOException(), 9).retryDelayMs, source.events.calls.get(0)[3], ((Object[]) last(source.events.calls))[3]));
  }

  @Test
  public void xmlManifest() throws IOException {
    String xml = "<Media Major=\"2\"><StreamIndex Type=\"video\"/><StreamIndex Type=\"text\"/></Media>";
    // Kind 15 parses the XML: the URI becomes baseUri, root attributes are kept by name and
    // StreamIndex types are listed in document order.
    var m = (StreamManifest) new MultiHandler(15).parse(Uri.parse("http://h/ss"), new DataSourceInputStream(new ByteArrayInputStream(xml.getBytes())));
    assertEquals(list("http://h/ss", "2", list("video", "text")), list(m.baseUri, m.attributes.get("Major"), m.streamTypes));
    assertThrows(ParserException.class, () -> new MultiHandler(15).parse(Uri.EMPTY, new DataSourceInputStream(new ByteArrayInputStream("<a></b>".getBytes()))));
  }

  /**
   * Replaces the native MediaCodec calls so queued input and parameters are recorded in seen
   * instead of reaching a codec.
   */
  @Implements(MediaCodec.class)
  public static class CodecShadow extends ShadowMediaCodec {
    static final List<Object> seen = new ArrayList<>();

    @Implementation
    protected void native_queueInputBuffer(int index, int offset, int size, long timeUs, int flags) { seen.add(list(index, size, timeUs, flags)); }

    @Implementation
    protected void native_queueSecureInputBuffer(int index, int offset, MediaCodec.CryptoInfo info, long timeUs, int flags) { seen.add(info); }

    @Implementation
    protected void setParameters(String[] keys, Object[] values) { seen.add(keys[0]); }
  }

  @Test
  @Config(shadows = CodecShadow.class)
  public void codecInput() throws IOException {
    var h = new MultiHandler(13, MediaCodec.createByCodecName("any"));
    h.setParameters(Bundle.forPair("drop", "1"));
    // The second argument reaches the native call as size 6; each recorded list holds index, size,
    // time and flags.
    h.queueInput(1, 6, 77L, 4);
    var crypto = new CryptoData();
    h.queueSecureInput(2, crypto, 88L, 0);
    // The secure path hands over the CryptoData's platformInfo object itself.
    assertEquals(list("drop", list(1, 6, 77L, 4), crypto.platformInfo), CodecShadow.seen);
  }

  @Test
  public void cipherInstance() throws Exception {
    assertEquals("AES", ((Cipher) new MultiHandler(14, new EngineProvider()).getCipherInstance("AES")).getAlgorithm());
  }

  @Test
  public void apply() {
    // With a Transform the value is mapped, 3 to 6; without one it passes through unchanged.
    assertEquals(6, new MultiHandler(20, (Transform) x -> (Integer) x * 2).apply(3).value);
    assertEquals(3, new MultiHandler(20).apply(3).value);
  }

  @Test
  public void menuHover() {
    var popup = new CascadingPopup();
    var first = new MenuBuilder();
    var next = new CascadingMenuInfo(new MenuBuilder());
    popup.showingMenus.addAll(list(new CascadingMenuInfo(first), next));
    var h = new MultiHandler(22, popup);
    var item = new MenuItemImpl();
    // A callback posted for first and then removed with a null item never runs, so next stays
    // undismissed.
    h.postNextCallback(first, item);
    h.removeMenuCallbacks(first, null);
    idle(200);
    assertFalse(next.dismissed);
    h.postNextCallback(first, item);
    idle(200);
    // Posted again and left to run, it performs item on first and dismisses the menu shown after
    // it.
    assertTrue(first.performedItem == item && next.dismissed);
  }

  @Test
  public void recyclerBounds() {
    var manager = new LayoutManager(100, 0, 7);
    var view = new View(RuntimeEnvironment.getApplication());
    var params = new ItemLayoutParams(10, 10);
    params.setMargins(0, 2, 0, 3);
    params.insets.set(0, 1, 0, 4);
    view.setLayoutParams(params);
    view.layout(0, 20, 10, 40);
    manager.children.add(view);
    var h = new MultiHandler(10, manager);
    // Top is 20 minus margin 2 minus inset 1, giving 17, and bottom is 40 plus 3 plus 4, giving
    // 47; the remaining 93 matches 100 minus 7.
    assertEquals(list(0, 93, 17, 47, view), list(h.getItemCount(), h.getRemainingCount(), h.getTopWithMargin(view), h.getBottomWithMargin(view), h.getViewAt(0)));
  }

  @Test
  public void renderer() {
    var slot = new RendererSlot();
    var h = new MultiHandler(11, slot);
    // setRenderer stores into the slot, and clearListener below empties it again.
    h.setRenderer(new m_2() {});
    assertNotNull(slot.renderer);
    h.clearListener();
    assertNull(slot.renderer);
  }

  @Test
  public void getInstance() {
    // Clears the cache so the first getInstance creates the instance and the second returns that
    // same one.
    MultiHandler.sCachedInstance = null;
    var instance = MultiHandler.getInstance();
    assertEquals(list(instance, 24), list(MultiHandler.getInstance(), instance.kind));
  }
}
