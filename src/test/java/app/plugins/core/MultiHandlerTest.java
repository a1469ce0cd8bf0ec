package app.plugins.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import androidx.camera.core.impl.E_2;
import androidx.camera.core.impl.J_2;
import androidx.camera.core.impl.M_2;
import androidx.camera.core.impl.Q_2;
import camera.FrameImage;
import camera.ReaderProxy;
import camera.ResolutionInfo;
import camera.TargetUseCase;
import channels.BinaryMessenger;
import channels.DefaultMethodCodec;
import channels.JsonMessageCodec;
import channels.MethodCall;
import channels.MethodChannel;
import collect.ValuesMap;
import config.TargetOptions;
import crypto.EngineProvider;
import dash.DashMediaSource;
import dash.IsoTimestampParser;
import dash.ManifestStaleException;
import datasource.CleartextException;
import datasource.DataSourceException;
import datasource.DataSourceInputStream;
import datasource.DataSpec;
import datasource.StatsDataSource;
import decoder.CryptoData;
import engine.MessengerHost;
import events.LoadEventInfo;
import functions.Transform;
import io.flutter.embedding.engine.renderer.m_2;
import io.flutter.plugin.editing.a_2;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import javax.crypto.Cipher;
import loading.Loader;
import loading.ParsingLoadable;
import loading.UnexpectedLoaderException;
import manifests.DashManifest;
import manifests.UtcTimingElement;
import media.ParserException;
import menu.CascadingMenuInfo;
import menu.CascadingPopup;
import menu.MenuBuilder;
import menu.MenuItemImpl;
import messages.BasicMessageChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import platform.RendererSlot;
import recycler.ItemLayoutParams;
import recycler.LayoutManager;
import reflect.ClassRef;
import reply.ResultReply;
import restoration.RestorationState;
import spellcheck.SpellCheckChannel;
import streaming.StreamManifest;
import subtitles.OutputOptions;
import subtitles.TimedCues;
import support.AppContext;
import tasks.TaggedTask;
import text.Cue;
import window.ListenerRegistration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerTest {
    static List<Object> header(MultiHandler h, String name) {
        return ((a_2) h.delegate).T.get(name).values;
    }

    static ResultReply call(MultiHandler h, String method, Object args) {
        ResultReply reply = new ResultReply();
        h.onMethodCall(new MethodCall(method, args), reply);
        return reply;
    }

    static <T> ArrayList<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    static Object last(List<?> items) {
        return items.get(items.size() - 1);
    }

    @Test
    public void h1RtspHeaders() {
        MultiHandler h = new MultiHandler(7, " ua/1 ", null);
        h.parseHeaders(list("cseq: 9", "www-authenticate: Basic a", "WWW-Authenticate:Digest b ", "X-Own: v", "no colon"));
        ValuesMap headers = ((a_2) h.delegate).T;
        assertEquals(list("User-Agent", "CSeq", "WWW-Authenticate", "X-Own"), list(headers.keySet().toArray()));
        assertEquals(list("7", "9"), header(h, "CSeq"));
        assertEquals(list("Basic a", "Digest b"), header(h, "WWW-Authenticate"));
        assertEquals(list("ua/1"), header(h, "User-Agent"));
        assertEquals(list("s1"), header(new MultiHandler(1, "u", "s1"), "Session"));
    }

    @Test
    public void h2CameraConfig() {
        MultiHandler h = new MultiHandler(2);
        M_2 config = (M_2) h.q();
        assertEquals(TargetUseCase.class, config.f(TargetOptions.TARGET_CLASS));
        assertTrue(((String) config.f(TargetOptions.TARGET_NAME)).startsWith("camera.TargetUseCase-"));
        assertEquals(config.options, ((E_2) h.x()).config.options);
        M_2 named = M_2.e();
        named.q(TargetOptions.TARGET_NAME, "mine");
        new MultiHandler(named);
        assertEquals("mine", named.f(TargetOptions.TARGET_NAME));
    }

    @Test
    public void wrongTargetClass() {
        M_2 config = M_2.e();
        config.q(TargetOptions.TARGET_CLASS, String.class);
        assertThrows(IllegalArgumentException.class, () -> new MultiHandler(config));
    }

    @Test
    public void h3ImageReader() {
        Surface surface = new Surface(new SurfaceTexture(0));
        ReaderProxy reader = new ReaderProxy(640, 480, 35, 2, surface);
        MultiHandler h = new MultiHandler(5, reader);
        J_2[] seen = new J_2[1];
        h.B(r -> seen[0] = r, Runnable::run);
        reader.listener.a(reader);
        assertSame(h, seen[0]);
        assertEquals(list(640, 480, 35, 2), list(h.getWidth(), h.getHeight(), h.f(), h.t()));
        assertSame(surface, h.getSurface());
        assertNull(h.acquireLatestImage());
        assertNull(h.y());
        reader.images.add(new FrameImage());
        assertThrows(IllegalStateException.class, h::y);
        reader.images.add(new FrameImage());
        assertThrows(IllegalStateException.class, h::acquireLatestImage);
        h.j();
        assertNull(reader.listener);
        h.close();
        assertTrue(reader.closed);
    }

    static class Cam implements Q_2 {
    }

    static class SubCam extends Cam {
    }

    @Test
    public void h4CameraList() {
        Cam cam = new Cam();
        Cam sub = new SubCam();
        MultiHandler h = new MultiHandler(list(sub, cam));
        assertTrue(h.hasItemOfClass(Cam.class));
        assertFalse(h.hasItemOfClass(String.class));
        assertSame(cam, h.findItemByClass(Cam.class));
        assertNull(h.findItemByClass(Q_2.class));
    }

    @Test
    public void h5ResolutionInfo() {
        Size size = new Size(4, 3);
        Rect rect = new Rect(0, 0, 4, 3);
        MultiHandler h = new MultiHandler(size, rect, 90);
        assertTrue(h.equals(new ResolutionInfo(size, rect, 90)));
        assertFalse(h.equals(new ResolutionInfo(size, rect, 0)));
        assertEquals(new ResolutionInfo(size, rect, 90).hashCode(), h.hashCode());
        assertTrue(h.toString().contains("rotationDegrees=90"));
    }

    @Test
    public void h6Channels() {
        MessengerHost host = new MessengerHost();
        MethodChannel nav = (MethodChannel) new MultiHandler(host).delegate;
        assertEquals(list(host, "flutter/navigation", DefaultMethodCodec.INSTANCE), list(nav.messenger, nav.name, nav.codec));
        ResultReply reply = new ResultReply();
        reply.result = "unset";
        nav.handler.onMethodCall(new MethodCall("pushRoute", "/"), reply);
        assertNull(reply.result);
        BinaryMessenger messenger = new BinaryMessenger() {};
        BasicMessageChannel keys = (BasicMessageChannel) new MultiHandler(messenger).delegate;
        assertEquals(list(messenger, "flutter/keyevent", JsonMessageCodec.INSTANCE), list(keys.messenger, keys.name, keys.codec));
    }

    @Test
    public void h7Restoration() {
        RestorationState state = new RestorationState();
        state.waitForData = true;
        MultiHandler h = new MultiHandler(18, state);
        ResultReply pending = call(h, "get", null);
        assertTrue(state.frameworkRequestedData);
        assertSame(pending, state.pendingResult);
        byte[] data = {1};
        call(h, "put", data);
        assertSame(data, state.data);
        state.engineProvidedData = true;
        assertSame(data, ((Map) call(h, "get", null).result).get("data"));
        assertTrue(call(h, "clear", null).notImplemented);
    }

    @Test
    public void h8SpellCheck() {
        SpellCheckChannel channel = new SpellCheckChannel();
        MultiHandler h = new MultiHandler(19, channel);
        assertFalse(call(h, "other", null).notImplemented);
        channel.handler = (text, locale, result) -> result.success(text + "@" + locale);
        assertEquals("hi@en", call(h, "SpellCheck.initiateSpellCheck", list("hi", "en")).result);
        assertTrue(call(h, "other", null).notImplemented);
    }

    @Test
    public void spellCheckIllegalState() {
        SpellCheckChannel channel = new SpellCheckChannel();
        channel.handler = (text, locale, result) -> {
            throw new IllegalStateException("busy");
        };
        ResultReply reply = call(new MultiHandler(19, channel), "SpellCheck.initiateSpellCheck", list("hi", "en"));
        assertEquals(list("error", "busy"), list(reply.errorCode, reply.errorMessage));
    }

    @Test
    public void h9StoredNotifications() throws Exception {
        AppContext.context = RuntimeEnvironment.getApplication();
        MultiHandler store = new MultiHandler(24, false);
        store.getPrefs().edit().putString("m1", "{\"data\":{\"k\":[1,{\"x\":true}]}}").putString("notification_ids", "m0,m1,m2,").apply();
        Map message = (Map) store.loadNotificationMessage("m1").get("message");
        assertEquals("m1", message.get("to"));
        assertEquals(list(1, Collections.singletonMap("x", true)), ((Map) message.get("data")).get("k"));
        store.removeNotificationId("m1");
        assertNull(store.loadNotificationMessage("m1"));
        assertEquals("m0,m2,", AppContext.context.getSharedPreferences("io.flutter.plugins.firebase.messaging", 0).getString("notification_ids", null));
    }

    @Test
    public void badJson() {
        AppContext.context = RuntimeEnvironment.getApplication();
        MultiHandler store = new MultiHandler(24, false);
        store.getPrefs().edit().putString("m1", "{bad").apply();
        assertNull(store.loadNotificationMessage("m1"));
    }

    public static class Component {
        public final List<Consumer<Object>> listeners = new ArrayList<>();

        public void addWindowLayoutInfoListener(Activity activity, Consumer<Object> consumer) {
            listeners.add(consumer);
        }

        public void removeWindowLayoutInfoListener(Consumer<Object> consumer) {
            listeners.remove(consumer);
        }
    }

    @Test
    public void h10WindowLayoutListener() throws Exception {
        Component component = new Component();
        List<Object> got = new ArrayList<>();
        MultiHandler h = new MultiHandler(21, getClass().getClassLoader());
        ListenerRegistration registration = h.registerWindowLayoutListener(component, new ClassRef(String.class), null, got::add);
        component.listeners.get(0).accept("layout");
        assertEquals(list("layout"), got);
        assertThrows(ClassCastException.class, () -> component.listeners.get(0).accept(1));
        registration.removeMethod.invoke(registration.component, registration.proxy);
        assertTrue(component.listeners.isEmpty());
    }

    static byte[] box(String type, byte[]... parts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(8 + Arrays.stream(parts).mapToInt(p -> p.length).sum());
        out.writeBytes(type);
        for (byte[] part : parts) {
            out.write(part);
        }
        return bytes.toByteArray();
    }

    static List cues(byte[] data, int offset) {
        TimedCues[] out = new TimedCues[1];
        new MultiHandler(8).parseCues(data, offset, data.length - offset, new OutputOptions(), r -> out[0] = (TimedCues) r);
        return out[0].cues;
    }

    @Test
    public void h11Cues() throws IOException {
        byte[] data = box("skip", box("vttc", box("sttg", "line:10% align:start".getBytes()), box("payl", " <b>Hi</b> &amp; bye ".getBytes())),
                box("vtte"), box("vttc", box("payl", "x".getBytes())), box("vttc"));
        List cues = cues(data, 8);
        assertEquals(3, cues.size());
        Cue first = (Cue) cues.get(0);
        assertEquals("Hi & bye", first.text.toString());
        assertEquals("10%", first.settings.get("line"));
        assertEquals("x", ((Cue) cues.get(1)).text.toString());
        assertEquals("", ((Cue) cues.get(2)).text.toString());
    }

    @Test
    public void incompleteCueBoxes() throws IOException {
        assertThrows("Incomplete Mp4Webvtt Top Level box header found.", IllegalArgumentException.class, () -> cues(new byte[4], 0));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> cues(box("vttc", new byte[4]), 0));
        assertEquals("Incomplete vtt cue box header found.", e.getMessage());
    }

    static DashManifest manifest(boolean dynamic, long publishTimeMs, long... periodStarts) {
        DashManifest manifest = new DashManifest();
        manifest.dynamic = dynamic;
        manifest.publishTimeMs = publishTimeMs;
        for (long start : periodStarts) {
            manifest.periods.add(new DashManifest.Period(start));
        }
        return manifest;
    }

    static ParsingLoadable chunk(Object result) {
        StatsDataSource source = new StatsDataSource();
        source.lastUri = Uri.parse("HTTP://h/m2");
        source.bytesRead = 5;
        ParsingLoadable chunk = new ParsingLoadable(source, new DataSpec(Uri.parse("http://h/m")), 4);
        chunk.result = result;
        return chunk;
    }

    @Test
    public void h12DashLoading() {
        DashMediaSource source = new DashMediaSource();
        source.manifestUri = Uri.parse("http://h/m");
        MultiHandler h = new MultiHandler(12, source);
        ParsingLoadable c = chunk(manifest(false, 0, 0));
        h.onLoadStarted(c, 10, 0, 0);
        h.onLoadStarted(c, 20, 5, 1);
        assertEquals(0, ((LoadEventInfo) source.events.calls.get(0)[0]).bytesLoaded);
        assertEquals(5, ((LoadEventInfo) source.events.calls.get(1)[0]).bytesLoaded);
        h.onLoadCompleted(c, 100, 30);
        assertSame(c.result, source.manifest);
        assertEquals(list(70L, 100L), list(source.loadStartMs, source.loadEndMs));
        assertEquals(Uri.parse("http://h/m2"), source.manifestUri);
        assertEquals(list(true), source.calls);
        h.onLoadCanceled(c, 1, 1, false);
        assertSame(c, last(source.calls));
    }

    @Test
    public void utcTimingSchemes() {
        String p = "urn:mpeg:dash:utc:";
        String[] schemes = {p + "direct:2014", p + "direct:2012", p + "http-iso:2014", p + "http-xsdate:2012", p + "ntp:2014", "urn:x", null};
        List<Object> outcomes = new ArrayList<>();
        for (String scheme : schemes) {
            DashMediaSource source = new DashMediaSource();
            DashManifest manifest = manifest(true, 1, 0);
            manifest.utcTiming = scheme == null ? null : new UtcTimingElement(scheme, scheme.endsWith("2014") ? "1970-01-01T01:00:01+01:00" : "bad");
            new MultiHandler(12, source).onLoadCompleted(chunk(manifest), 100, 0);
            Object outcome = last(source.calls);
            outcomes.add(outcome instanceof Exception || outcome instanceof ResultReply ? outcome.getClass() : outcome);
            if (outcome.equals(true)) {
                assertEquals(900, source.clockOffsetMs);
            }
        }
        assertEquals(list(true, ParserException.class, IsoTimestampParser.class, TaggedTask.class, "ntp", IOException.class, "ntp"),
                list(outcomes.get(0), outcomes.get(1), outcomes.get(2).getClass(), outcomes.get(3).getClass(), outcomes.get(4), outcomes.get(5), outcomes.get(6)));
    }

    @Test
    public void staleAndOutOfSyncManifests() {
        DashMediaSource source = new DashMediaSource();
        source.clockOffsetMs = 0;
        source.manifest = manifest(true, 0, 0, 10, 20);
        source.expiredPublishTimeUs = 5_000_000;
        MultiHandler h = new MultiHandler(12, source);
        h.onLoadCompleted(chunk(manifest(true, 9000, 10)), 1, 0);
        assertEquals(1, source.staleReloadAttempts);
        assertTrue(source.handler.hasCallbacks(source.refreshRunnable));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list("refresh"), source.calls);
        for (int i = 0; i < 3; i++) {
            assertNull(source.fatalError);
            h.onLoadCompleted(chunk(manifest(true, 5000, 0, 10, 20)), 1, 0);
        }
        assertTrue(source.fatalError instanceof ManifestStaleException);
        h.onLoadCompleted(chunk(manifest(true, 6000, 10, 20)), 1, 0);
        assertEquals(list(0, 1, true), list(source.staleReloadAttempts, source.firstPeriodId, last(source.calls)));
    }

    @Test
    public void retryRules() {
        DashMediaSource source = new DashMediaSource();
        MultiHandler h = new MultiHandler(12, source);
        ParsingLoadable c = chunk(null);
        IOException[] fatal = {ParserException.create("p", null), new FileNotFoundException(), new CleartextException("c"),
                new UnexpectedLoaderException(new RuntimeException()), new DataSourceException("d", 2008), new IOException(new FileNotFoundException())};
        for (IOException e : fatal) {
            assertSame(Loader.NO_RETRY, h.onLoadError(c, 0, 0, e, 1));
        }
        assertEquals(true, source.events.calls.get(0)[3]);
        assertEquals(2000, h.onLoadError(c, 0, 0, new DataSourceException("d", 2001), 3).retryDelayMs);
        assertEquals(5000, h.onLoadError(c, 0, 0, new IOException(), 9).retryDelayMs);
        assertEquals(false, ((Object[]) last(source.events.calls))[3]);
    }

    static DataSourceInputStream stream(String text) {
        return new DataSourceInputStream(new ByteArrayInputStream(text.getBytes()));
    }

    @Test
    public void h13XmlManifest() throws IOException {
        String xml = "<SmoothStreamingMedia MajorVersion=\"2\"><StreamIndex Type=\"video\"/><StreamIndex Type=\"audio\"/></SmoothStreamingMedia>";
        StreamManifest m = (StreamManifest) new MultiHandler(15).parseXmlManifest(Uri.parse("http://h/ss"), stream(xml));
        assertEquals(list("http://h/ss", "2", list("video", "audio")), list(m.baseUri, m.attributes.get("MajorVersion"), m.streamTypes));
        ParserException e = assertThrows(ParserException.class, () -> new MultiHandler(15).parseXmlManifest(Uri.EMPTY, stream("<a><b></a>")));
        assertTrue(e.contentIsMalformed);
    }

    @Implements(MediaCodec.class)
    public static class CodecShadow extends ShadowMediaCodec {
        static final List<Object> seen = new ArrayList<>();

        @Implementation
        protected void native_queueInputBuffer(int index, int offset, int size, long timeUs, int flags) {
            seen.add(list(index, size, timeUs, flags));
        }

        @Implementation
        protected void native_queueSecureInputBuffer(int index, int offset, MediaCodec.CryptoInfo info, long timeUs, int flags) {
            seen.add(info);
        }

        @Implementation
        protected void setParameters(String[] keys, Object[] values) {
            seen.add(keys[0]);
        }
    }

    @Test
    @Config(shadows = CodecShadow.class)
    public void h14CodecInput() throws IOException {
        ShadowMediaCodec.addDecoder("video/x-test", new ShadowMediaCodec.CodecConfig(8, 8, (in, out) -> {}));
        MultiHandler h = new MultiHandler(13, MediaCodec.createDecoderByType("video/x-test"));
        Bundle params = new Bundle();
        params.putInt("drop", 1);
        h.setParameters2(params);
        h.queueInput(1, 6, 77L, 4);
        CryptoData crypto = new CryptoData();
        h.queueSecureInput(2, crypto, 88L, 0);
        assertEquals(list("drop", list(1, 6, 77L, 4), crypto.platformInfo), CodecShadow.seen);
    }

    @Test
    public void h15CipherInstance() throws Exception {
        MultiHandler h = new MultiHandler(14, new EngineProvider());
        assertEquals("AES/CBC/PKCS5Padding", ((Cipher) h.getCipherInstance("AES/CBC/PKCS5Padding")).getAlgorithm());
        assertThrows(NoSuchAlgorithmException.class, () -> h.getCipherInstance("Nope/CBC/NoPadding"));
    }

    @Test
    public void h16Apply() {
        assertEquals(6, new MultiHandler(20, (Transform) x -> (Integer) x * 2).apply(3).value);
    }

    @Test
    public void h17MenuHover() {
        CascadingPopup popup = new CascadingPopup();
        MenuBuilder first = new MenuBuilder();
        CascadingMenuInfo next = new CascadingMenuInfo(new MenuBuilder());
        popup.showingMenus.addAll(list(new CascadingMenuInfo(first), next));
        MultiHandler h = new MultiHandler(22, popup);
        MenuItemImpl item = new MenuItemImpl();
        h.postNextCallback(first, item);
        h.removeMenuCallbacks(first, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(first.performedItem);
        h.postNextCallback(first, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertNull(first.performedItem);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertSame(item, first.performedItem);
        assertTrue(next.dismissed);
    }

    @Test
    public void h18RecyclerBounds() {
        LayoutManager manager = new LayoutManager();
        manager.width = 100;
        manager.paddingStart = 5;
        manager.paddingEnd = 7;
        View view = new View(RuntimeEnvironment.getApplication());
        ItemLayoutParams params = new ItemLayoutParams(10, 10);
        params.setMargins(0, 2, 0, 3);
        params.insets.set(0, 1, 0, 4);
        view.setLayoutParams(params);
        view.layout(0, 20, 10, 40);
        manager.children.add(view);
        MultiHandler h = new MultiHandler(10, manager);
        assertEquals(list(5, 93, 17, 47), list(h.getItemCount(), h.getRemainingCount(), h.getTopWithMargin(view), h.getBottomWithMargin(view)));
        assertSame(view, h.getViewAt(0));
    }

    @Test
    public void h19Renderer() {
        RendererSlot slot = new RendererSlot();
        MultiHandler h = new MultiHandler(11, slot);
        m_2 renderer = new m_2() {};
        h.setRenderer(renderer);
        assertSame(renderer, slot.renderer);
        h.clearListener();
        assertNull(slot.renderer);
    }

    @Test
    public void h20GetInstance() {
        MultiHandler.sCachedInstance = null;
        AppContext.context = RuntimeEnvironment.getApplication();
        MultiHandler instance = MultiHandler.getInstance();
        assertSame(instance, MultiHandler.getInstance());
        assertEquals(24, instance.kind);
        assertSame(AppContext.context.getSharedPreferences("io.flutter.plugins.firebase.messaging", 0), instance.getPrefs());
    }
}
