/*
 * Bundles many unrelated callbacks into one class whose behaviour is picked by the integer kind
 * and the object held in delegate. Each constructor sets a kind and builds or stores a delegate,
 * and each method casts delegate to the one type it needs, so a method only works on an instance
 * whose constructor stored that type. The roles include collecting request headers, parsing XML
 * manifests and MP4-boxed WebVTT cues, and reacting to DASH manifest loads. They also include
 * answering Flutter method calls, scheduling cascading submenus, measuring item bounds, feeding
 * MediaCodec input and storing notification messages as JSON in shared preferences.
 */
package app.plugins.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Size;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.impl.E_2;
import androidx.camera.core.impl.I_2;
import androidx.camera.core.impl.J_2;
import androidx.camera.core.impl.M_2;
import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.Q_2;
import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.h0_2;

import camera.FrameImage;
import camera.ReaderProxy;
import camera.ResolutionInfo;
import camera.TargetUseCase;

import channels.BinaryMessenger;
import channels.DefaultMethodCodec;
import channels.JsonMessageCodec;
import channels.MethodCall;
import channels.MethodCallHandler;
import channels.MethodChannel;
import channels.MethodResult;

import codec.InputQueue;

import collect.CollectChecks;
import collect.SizedValuesBuilder;
import collect.ValuesBuilder;
import collect.ValuesMap;

import common.ByteReader;
import common.Logger;
import common.ResultConsumer;
import common.Util;

import concurrent.PendingResult;

import config.TargetOptions;

import crypto.EngineFactory;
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

import futures.AsyncFunction;
import futures.Futures;

import handlers.TaggedHandler;

import io.flutter.embedding.engine.renderer.m_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;

import javax.crypto.NoSuchPaddingException;

import kotlin.jvm.functions.Function1;

import listeners.TaggedListener;

import loading.LoadCallback;
import loading.Loadable;
import loading.Loader;
import loading.ParsingLoadable;
import loading.ResponseParser;
import loading.UnexpectedLoaderException;

import manifests.DashManifest;
import manifests.UtcTimingElement;

import media.ParserException;

import menu.CascadingMenuInfo;
import menu.CascadingPopup;
import menu.MenuBuilder;
import menu.MenuItemImpl;

import messages.BasicMessageChannel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import platform.RendererListener;
import platform.RendererSlot;

import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import recycler.LayoutManager;

import reflect.ClassRef;

import reply.ResultReply;

import restoration.RestorationState;

import retry.LoadErrorAction;

import rtsp.HeaderNames;

import runnables.TaggedRunnable;

import source.SourceCallback;

import spellcheck.SpellCheckChannel;

import streaming.StreamManifestParser;

import structures.OrderedMap;

import subtitles.OutputOptions;
import subtitles.SubtitleParser;
import subtitles.TimedCues;

import support.AppContext;
import support.ArgumentChecks;
import support.UriHelper;

import tasks.TaggedTask;

import text.Cue;
import text.CueBuilder;

import webvtt.CueSettings;
import webvtt.CueTextParser;

import widget.HoverCallback;
import widget.MenuHoverListener;

import window.ConsumerHandler;
import window.ListenerRegistration;

public final class MultiHandler implements EngineFactory, g0_2, J_2, AsyncFunction, LoadCallback,
        SubtitleParser, RendererListener, InputQueue, BoundsCallback, ResponseParser, MethodCallHandler,
        SourceCallback, HoverCallback, MenuHoverListener {
    public static volatile MultiHandler sInstance;
    /**
     * Lazily filled by getInstance with a kind-24 instance that has no delegate.
     */
    public static MultiHandler sCachedInstance;

    /**
     * Chooses the role for the switches in the int constructor, onMethodCall, equals, hashCode and
     * toString; most other methods ignore it and just cast delegate.
     */
    public int kind;
    /**
     * Holds the single backing object for this instance's role; its runtime type must match
     * whatever cast the called method performs, or the call fails with ClassCastException.
     */
    public Object delegate;

    public MultiHandler(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null, which getPrefs relies on to open shared preferences lazily.
     */
    public MultiHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    public MultiHandler(int kind) {
        this.kind = kind;
        // Only kinds 2, 8, 9, 13, 15 and 20 get a dedicated delegate here; every other kind,
        // including 18 and 24, falls to the default and gets an empty HashMap.
        switch (kind) {
            case 2:
                this.delegate = M_2.e();
                initTargetConfig((M_2) this.delegate);
                break;
            case 8:
                this.delegate = new ByteReader();
                break;
            case 9:
                this.delegate = new OrderedMap(5, 1.0F, false);
                break;
            case 13:
                this.delegate = new io.flutter.plugin.editing.a_2();
                break;
            case 15:
                // XmlPullParserFactory.newInstance declares a checked exception, so it is wrapped
                // in a RuntimeException to keep this constructor free of a throws clause.
                try {
                    this.delegate = XmlPullParserFactory.newInstance();
                } catch (XmlPullParserException e) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
                break;
            case 20:
                this.delegate = new TaggedTask(28);
                break;
            default:
                this.delegate = new HashMap<>();
        }
    }

    public MultiHandler(int cSeq, String userAgent, String session) {
        // Kind 13 creates the object that addHeader stores its header map on, so this delegation
        // must run before the addHeader calls below.
        this(13);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cSeq));
        // A null session means no Session header is added, so only User-Agent and CSeq are
        // present.
        if (session != null) {
            addHeader("Session", session);
        }
    }

    /**
     * Not synchronized: two threads calling this at once before the field is set can each build an
     * instance, and the later assignment wins.
     */
    public static MultiHandler getInstance() {
        if (sCachedInstance == null) {
            sCachedInstance = new MultiHandler(24, false);
        }
        return sCachedInstance;
    }

    /**
     * Same setup as kind 2 in the int constructor, but keeps a caller-supplied config instead of
     * creating one.
     */
    public MultiHandler(M_2 config) {
        this.kind = 2;
        this.delegate = config;
        initTargetConfig(config);
    }

    // Verifies the target class option and fills in a default target name.
    private void initTargetConfig(M_2 config) {
        androidx.camera.core.impl.c_2 key = TargetOptions.TARGET_CLASS;
        Class target = null;

        // A lookup that throws IllegalArgumentException is treated the same as an option that was
        // never set.
        try {
            target = (Class) config.f(key);
        } catch (IllegalArgumentException e) {
        }

        // An unset target class is accepted, and so is one equal to TargetUseCase; any other class
        // stops construction.
        if (target != null && !target.equals(TargetUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + target);
        } else {
            // Written even when already present, so the option is always TargetUseCase after this
            // point.
            config.q(TargetOptions.TARGET_CLASS, TargetUseCase.class);
            key = TargetOptions.TARGET_NAME;
            Object name = null;

            try {
                name = config.f(key);
            } catch (IllegalArgumentException e) {
            }

            // An existing name is kept; only a missing one is generated.
            if (name == null) {
                // The random UUID makes each generated name distinct, for example the canonical
                // class name followed by a dash and a fresh 36-character UUID.
                String targetName = TargetUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
                config.q(TargetOptions.TARGET_NAME, targetName);
            }
        }
    }

    public MultiHandler(MessengerHost binaryMessenger) {
        this.kind = 17;
        // The channel is stored as delegate while the TaggedHandler receives its incoming calls,
        // so this instance is not the call handler for this channel.
        TaggedHandler callHandler = new TaggedHandler(16);
        MethodChannel channel = new MethodChannel(binaryMessenger, "flutter/navigation", DefaultMethodCodec.INSTANCE, null);
        delegate = channel;
        channel.setMethodCallHandler(callHandler);
    }

    /**
     * Sends and receives JSON messages on the named channel; this instance only keeps the channel.
     */
    public MultiHandler(BinaryMessenger binaryMessenger) {
        this.kind = 16;
        delegate = new BasicMessageChannel(binaryMessenger, "flutter/keyevent", JsonMessageCodec.INSTANCE, null);
    }

    public MultiHandler(ArrayList cameras) {
        this.kind = 23;
        // Copies the list, so later changes to the caller's list do not change what hasItemOfClass
        // and findItemByClass see.
        delegate = new ArrayList<>(cameras);
    }

    /**
     * Kind 3 is the only kind for which equals, hashCode and toString forward to the delegate.
     */
    public MultiHandler(Size size, Rect rect, int format) {
        this.kind = 3;
        delegate = new ResolutionInfo(size, rect, format);
    }

    @Override
    public void setRenderer(m_2 renderer) {
        ((RendererSlot) this.delegate).renderer = renderer;
    }

    @Override
    public void B(I_2 listener, Executor executor) {
        ((ReaderProxy) this.delegate).B(new TaggedListener(4, this, listener), executor);
    }

    /**
     * Reports the layout's start offset; together with getRemainingCount this gives the span
     * bounds a BoundsCallback works with.
     */
    @Override
    public int getItemCount() {
        return ((LayoutManager) this.delegate).startOffset();
    }

    @Override
    public int getBottomWithMargin(View view) {
        ItemLayoutParams lp = (ItemLayoutParams) view.getLayoutParams();
        // Adds both the decoration inset and the layout margin below the view; a bottom of 100,
        // inset 4 and margin 8 gives 112.
        return view.getBottom() + ((ItemLayoutParams) view.getLayoutParams()).insets.bottom + lp.bottomMargin;
    }

    /**
     * Headers are multi-valued: a repeated name appends another value under the same key instead
     * of replacing the first one.
     */
    public void addHeader(String name, String value) {
        io.flutter.plugin.editing.a_2 source = (io.flutter.plugin.editing.a_2) this.delegate;
        // Trimming before canonicalizing makes names that differ only in surrounding spaces or in
        // the form HeaderNames.toCanonical maps together share one key.
        String key = HeaderNames.toCanonical(name.trim());
        String trimmedValue = value.trim();
        // Rejects a null key or value before anything is stored, so a failing call leaves the map
        // unchanged.
        CollectChecks.checkEntryNotNull(key, trimmedValue);

        // The map is created on first use and kept in the delegate's T field, so all headers of
        // one instance share it.
        ValuesMap headers = (ValuesMap) source.T;
        if (headers == null) {
            headers = ValuesMap.create();
            source.T = headers;
        }

        ValuesBuilder current = (ValuesBuilder) headers.get(key);
        if (current == null) {
            // Each new name starts with a values builder of initial capacity 4, which is grown by
            // add as more values arrive.
            CollectChecks.checkNonnegative("expectedSize", 4);
            current = new SizedValuesBuilder(4);
            // Re-reads the field so the new builder goes into whatever map is currently attached
            // to the delegate.
            headers = (ValuesMap) source.T;
            if (headers == null) {
                headers = ValuesMap.create();
                source.T = headers;
            }
            headers.put(key, current);
        }

        current.add(trimmedValue);
    }

    /**
     * Expects raw header lines in "Name: value" form; lines without a colon are skipped silently.
     */
    public void parseHeaders(List headers) {
        for (int i = 0; i < headers.size(); i++) {
            String header = (String) headers.get(i);
            // Splits only at the first colon and at most one following whitespace character, so
            // "Range: npt=0:10" yields "Range" and "npt=0:10"; addHeader trims any remaining
            // spaces.
            String[] nameAndValue = header.split(":\\s?", 2);
            if (nameAndValue.length == 2) {
                this.addHeader(nameAndValue[0], nameAndValue[1]);
            }
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void onIdle() {
    }

    /**
     * Matches subclasses as well, because isAssignableFrom is true when the item's class is klass
     * or extends or implements it.
     */
    public boolean hasItemOfClass(Class klass) {
        ArrayList list = (ArrayList) this.delegate;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object camera = list.get(i);
            i++;
            // Each item is cast to Q_2, so a list holding other types fails here with
            // ClassCastException.
            if (klass.isAssignableFrom(((Q_2) camera).getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike hasItemOfClass, this needs the exact runtime class; a subclass instance is not
     * returned. The first match in list order wins, and null means none.
     */
    public Q_2 findItemByClass(Class klass) {
        ArrayList list = (ArrayList) this.delegate;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            Q_2 camera = (Q_2) item;
            if (camera.getClass() == klass) {
                return camera;
            }
        }
        return null;
    }

    /**
     * Returns null both when nothing is stored under the id and when the stored text is not valid
     * JSON.
     */
    public HashMap loadNotificationMessage(String notificationId) {
        String marshaledMessage = this.getPrefs().getString(notificationId, null);
        if (marshaledMessage != null) {
            try {
                HashMap message = new HashMap(1);
                JSONObject json = new JSONObject(marshaledMessage);
                // Nested JSON objects and arrays become HashMaps and ArrayLists, so the result
                // holds only plain Java collections.
                HashMap msg = toMap(json);
                // Overwrites any "to" key present in the stored JSON with the id the message was
                // loaded by.
                msg.put("to", notificationId);
                message.put("message", msg);
                return message;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Opens the preferences on first call and caches them in delegate; this requires that delegate
     * be either null or already a SharedPreferences, and that AppContext.context be set.
     */
    public SharedPreferences getPrefs() {
        if ((SharedPreferences) this.delegate == null) {
            this.delegate = AppContext.context.getSharedPreferences("io.flutter.plugins.firebase.messaging", Context.MODE_PRIVATE);
        }

        return (SharedPreferences) this.delegate;
    }

    /**
     * Converts depth-first: each nested array or object is converted before it is added, and
     * scalars, including JSONObject.NULL, are kept as returned by get.
     */
    public static ArrayList toList(JSONArray array) throws JSONException {
        ArrayList list = new ArrayList();

        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }

        return list;
    }

    public static HashMap toMap(JSONObject jsonobj) throws JSONException {
        HashMap map = new HashMap();

        // HashMap keeps no order, so the key order of the JSON text is not preserved in the
        // result.
        Iterator keys = jsonobj.keys();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object value = jsonobj.get(key);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }

            map.put(key, value);
        }

        return map;
    }

    /**
     * Removes the stored message first, then edits the id list; both edits go through apply, so
     * they are written asynchronously.
     */
    public void removeNotificationId(String notificationId) {
        this.getPrefs().edit().remove(notificationId).apply();
        // The id list is a string of ids, each followed by a comma.
        String notificationIds = getPrefs().getString("notification_ids", "");
        if (!notificationIds.isEmpty()) {
            // Deletes the id together with its trailing comma; for example "a,b,c," with id "b"
            // becomes "a,c,".
            String remainingIds = notificationIds.replace(notificationId.concat(","), "");
            this.getPrefs().edit().putString("notification_ids", remainingIds).apply();
        }
    }

    /**
     * Needs delegate to be a ClassLoader that can load java.util.function.Consumer; the component
     * is reached only by reflection, so its listener methods are looked up by name at call time.
     */
    public ListenerRegistration registerWindowLayoutListener(Object component, ClassRef consumerType, Activity activity, Function1 consumer) {
        try {
            Object[] args = new Object[2];
            args[0] = activity;
            ConsumerHandler handler = new ConsumerHandler(consumerType, consumer);
            // Builds a dynamic proxy that implements Consumer and routes each call to
            // ConsumerHandler, which forwards to the Kotlin consumer function.
            Object proxy = Proxy.newProxyInstance((ClassLoader) delegate, new Class[] {getConsumerClass()}, handler);
            args[1] = proxy;
            // Registers the proxy for the given activity; invoke wraps exceptions thrown by the
            // target in InvocationTargetException, which the catch below rethrows as it is.
            component.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, getConsumerClass()).invoke(component, args);
            Method removeMethod = component.getClass().getMethod("removeWindowLayoutInfoListener", getConsumerClass());
            // Keeps the same proxy instance, so unregistering later removes exactly the listener
            // that was added here.
            return new ListenerRegistration(removeMethod, component, proxy);
        } catch (Throwable e) {
            // Any failure, checked or not, leaves this method unchanged and unwrapped.
            throw MultiHandler.rethrowUnchecked(e);
        }
    }

    @Override
    public void j() {
        ((ReaderProxy) delegate).j();
    }

    @Override
    public void close() {
        ((ReaderProxy) delegate).close();
    }

    @Override
    public int getHeight() {
        return ((ReaderProxy) delegate).getHeight();
    }

    @Override
    public int getWidth() {
        return ((ReaderProxy) delegate).getWidth();
    }

    /**
     * Loads the class by name through the delegate class loader on every call;
     * registerWindowLayoutListener calls it three times.
     */
    public Class getConsumerClass() throws ClassNotFoundException {
        Class consumerClass = ((ClassLoader) this.delegate).loadClass("java.util.function.Consumer");
        return consumerClass;
    }

    @Override
    public void setParameters(Bundle params) {
        ((MediaCodec) delegate).setParameters(params);
    }

    @Override
    public Surface getSurface() {
        return ((ReaderProxy) delegate).getSurface();
    }

    @Override
    public void start() {
    }

    @Override
    public void shutdown() {
    }

    /**
     * The transform runs synchronously on the calling thread, and its value is wrapped in an
     * already completed PendingResult.
     */
    @Override
    public PendingResult apply(Object input) {
        return Futures.immediate(((Transform) delegate).apply(input));
    }

    /**
     * Always uses buffer offset 0; the platform crypto info is taken from the CryptoData argument.
     */
    @Override
    public void queueSecureInput(int index, CryptoData info, long presentationTimeUs, int flags) {
        ((MediaCodec) delegate).queueSecureInputBuffer(index, 0, info.platformInfo, presentationTimeUs, flags);
    }

    /**
     * Always uses offset 0, so size counts bytes from the start of the codec input buffer.
     */
    @Override
    public void queueInput(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) delegate).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Creates a new pull parser from the shared factory on every call, so parsers are never reused
     * between streams.
     */
    @Override
    public Object parse(Uri uri, DataSourceInputStream inputStream) throws IOException {
        try {
            XmlPullParser parser = ((XmlPullParserFactory) this.delegate).newPullParser();
            // A null encoding lets the pull parser detect the character encoding from the stream
            // itself.
            parser.setInput(inputStream, (String) null);
            return new StreamManifestParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            // An I/O failure wrapped inside the XML exception is rethrown as that IOException, so
            // read errors are not reported as malformed input.
            Throwable wrappedException = e.getDetail();
            if (wrappedException instanceof IOException) {
                throw (IOException) wrappedException;
            } else {
                // Any other XML error becomes a malformed ParserException with no message, keeping
                // the original exception as its cause.
                throw ParserException.malformed((String) null, e);
            }
        }
    }

    @Override
    public Object getCipherInstance(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        Object cipher = ((EngineProvider) delegate).createInstance(transformation, null);
        return cipher;
    }

    @Override
    public int getKind() {
        return 2;
    }

    @Override
    public androidx.camera.core.impl.L_2 q() {
        return (M_2) delegate;
    }

    @Override
    public h0_2 x() {
        return new E_2(O_2.b((M_2) delegate));
    }

    @Override
    public FrameImage y() {
        return ((ReaderProxy) delegate).y();
    }

    @Override
    public FrameImage acquireLatestImage() {
        return ((ReaderProxy) delegate).acquireLatestImage();
    }

    @Override
    public int f() {
        return ((ReaderProxy) delegate).f();
    }

    @Override
    public int t() {
        return ((ReaderProxy) delegate).t();
    }

    @Override
    public View getViewAt(int position) {
        return ((LayoutManager) this.delegate).childAt(position);
    }

    /**
     * Measures from the layout's end offset to its width; a width of 1080 and an end offset of
     * 1000 give 80.
     */
    @Override
    public int getRemainingCount() {
        LayoutManager layout = (LayoutManager) this.delegate;
        return layout.width - layout.endOffset();
    }

    @Override
    public void clearListener() {
        ((RendererSlot) this.delegate).renderer = null;
    }

    @Override
    public int getTopWithMargin(View view) {
        ItemLayoutParams lp = (ItemLayoutParams) view.getLayoutParams();
        // Subtracts both the decoration inset and the top margin; a top of 50, inset 4 and margin
        // 8 give 38.
        return view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).insets.top - lp.topMargin;
    }

    /**
     * Cancels only callbacks posted with this menu as their token, such as the one scheduled by
     * postNextCallback.
     */
    @Override
    public void removeMenuCallbacks(MenuBuilder menu, MenuItem item) {
        ((CascadingPopup) this.delegate).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Hovering over an item drops every pending menu callback, then schedules one delayed action
     * for the hovered menu.
     */
    @Override
    public void postNextCallback(MenuBuilder menu, MenuItemImpl item) {
        CascadingPopup popup = (CascadingPopup) this.delegate;
        Handler handler = popup.handler;
        // A null token removes all callbacks and messages on the popup handler, not only those for
        // this menu.
        handler.removeCallbacksAndMessages(null);
        ArrayList displayed = popup.showingMenus;

        int size = displayed.size();
        int index = -1;

        for (int i = 0; i < size; i++) {
            if (menu == ((CascadingMenuInfo) displayed.get(i)).menu) {
                index = i;
                break;
            }
        }

        // A menu that is not among the showing menus gets nothing scheduled, but the callbacks
        // cleared above stay removed.
        if (index == -1) return;
        else {
            CascadingMenuInfo nextInfo = null;
            // The next info stays null when the hovered menu is the last one shown.
            int nextIndex = index + 1;
            if (nextIndex < displayed.size()) {
                nextInfo = (CascadingMenuInfo) displayed.get(nextIndex);
            }

            // Runs 200 ms after now on the uptime clock, with the menu as token so
            // removeMenuCallbacks can cancel it before it fires.
            handler.postAtTime(new TaggedRunnable(this, nextInfo, item, menu, 3), menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    /**
     * On the first attempt nothing has been read yet, so only the data spec and start time are
     * reported; retries also include the last URI, response headers and bytes read so far.
     */
    @Override
    public void onLoadStarted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount) {
        ParsingLoadable chunk = (ParsingLoadable) loadable;
        DashMediaSource source = (DashMediaSource) this.delegate;
        LoadEventInfo loadEventInfo;
        if (retryCount == 0) {
            DataSpec dataSpec = chunk.dataSpec;
            loadEventInfo = new LoadEventInfo(dataSpec, elapsedRealtimeMs);
        } else {
            DataSpec dataSpec = chunk.dataSpec;
            StatsDataSource dataSource = chunk.dataSource;
            Uri uri = dataSource.lastUri;
            Map headers = dataSource.lastHeaders;
            long bytesLoaded = dataSource.bytesRead;
            loadEventInfo = new LoadEventInfo(dataSpec, uri, headers, elapsedRealtimeMs, loadDurationMs, bytesLoaded);
        }
        // The -9223372036854775807L values stand in for the media start and end times, which this
        // manifest load does not carry.
        source.events.loadStarted(loadEventInfo, chunk.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, retryCount);
    }

    /**
     * Reports the error with the load details and returns whether to retry and after what delay.
     */
    @Override
    public LoadErrorAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        ParsingLoadable chunk = (ParsingLoadable) loadable;
        DashMediaSource source = (DashMediaSource) this.delegate;
        DataSpec dataSpec = chunk.dataSpec;
        StatsDataSource dataSource = chunk.dataSource;
        Uri uri = dataSource.lastUri;
        Map headers = dataSource.lastHeaders;
        long bytesLoaded = dataSource.bytesRead;
        LoadEventInfo loadEventInfo = new LoadEventInfo(dataSpec, uri, headers, elapsedRealtimeMs, loadDurationMs, bytesLoaded);
        int type = chunk.type;

        // Errors that retrying cannot fix anywhere in the cause chain disable retries.
        Throwable cause = error;
        // Each iteration checks one level of the cause chain until either a type that disables
        // retries is found or the chain ends.
        long retryDelay;
        while (true) {
            if (cause == null) {
                // Retry delay grows by 1000 per earlier error and is capped at 5000: errorCount 1
                // gives 0, 4 gives 3000, 10 gives 5000. The product is computed as an int and then
                // widened.
                retryDelay = Math.min((errorCount - 1) * 1000, 5000);
                break;
            }
            if (cause instanceof ParserException || cause instanceof FileNotFoundException || cause instanceof CleartextException
                    || cause instanceof UnexpectedLoaderException
                    || cause instanceof DataSourceException && ((DataSourceException) cause).reason == 2008) {
                // The -9223372036854775807L value marks that no retry should happen; the check
                // after the loop turns it into NO_RETRY.
                retryDelay = -9223372036854775807L;
                break;
            }
            cause = cause.getCause();
        }

        LoadErrorAction action;
        // Any delay value other than that marker yields a retry action carrying the delay.
        if (retryDelay == -9223372036854775807L) {
            action = Loader.NO_RETRY;
        } else {
            action = new LoadErrorAction(0, retryDelay, false);
        }
        // The event reports the load as canceled exactly when no retry follows.
        boolean wasCanceled = !action.isRetry();
        source.events.loadError(loadEventInfo, type, error, wasCanceled);
        return action;
    }

    /**
     * Cancellation needs no decision here and is passed straight to the media source.
     */
    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        ParsingLoadable chunk = (ParsingLoadable) loadable;
        DashMediaSource source = (DashMediaSource) this.delegate;
        source.onManifestLoadCanceled(chunk, elapsedRealtimeMs, loadDurationMs);
    }

    /**
     * Replies are sent through a cast to ResultReply, so the result object must be one.
     */
    @Override
    public void onMethodCall(MethodCall methodCall, MethodResult result) {
        String method;
        Object arguments;
        switch (kind) {
            // Kind 18 handles state restoration with "get" and "put"; every other kind is treated
            // as the spell-check channel.
            case 18:
                RestorationState restoration = (RestorationState) delegate;
                method = methodCall.method;
                arguments = methodCall.arguments;
                // "get" records that the framework asked for data even when the answer is
                // deferred.
                if (method.equals("get")) {
                    restoration.frameworkRequestedData = true;
                    // If the engine has not provided data and waiting is enabled, the result is
                    // parked on the restoration state and answered later instead of now.
                    if (!restoration.engineProvidedData && restoration.waitForData) {
                        restoration.pendingResult = (ResultReply) result;
                    } else {
                        HashMap data = RestorationState.packageData((byte[]) restoration.data);
                        ((ResultReply) result).success(data);
                    }
                } else if (method.equals("put")) {
                    // Replaces the stored bytes outright and replies with null.
                    restoration.data = (byte[]) arguments;
                    ((ResultReply) result).success(null);
                } else {
                    ((ResultReply) result).notImplemented();
                }
                break;
            default:
                SpellCheckChannel helper = (SpellCheckChannel) delegate;
                // When no spell-check handler is set the call is not answered.
                if (helper.handler != null) {
                    method = methodCall.method;
                    arguments = methodCall.arguments;
                    if (method.equals("SpellCheck.initiateSpellCheck")) {
                        try {
                            // The arguments must be a list with the text at index 0 and the locale
                            // at index 1.
                            ArrayList args = (ArrayList) arguments;
                            String text = (String) args.get(0);
                            String locale = (String) args.get(1);

                            // The handler receives the result and answers it itself, whether at
                            // once or later.
                            helper.handler.a(text, locale, (ResultReply) result);
                        } catch (IllegalStateException e) {
                            String message = e.getMessage();
                            ((ResultReply) result).error("error", message, null);
                        }
                    } else {
                        ((ResultReply) result).notImplemented();
                    }
                }
        }
    }

    /**
     * Reads a stream of ISO-BMFF style boxes, each starting with a 4-byte size that includes the
     * 8-byte header, and turns each cue box into one Cue.
     */
    @Override
    public void parseCues(byte[] data, int offset, int length, OutputOptions options, ResultConsumer output) {
        ByteReader reader = (ByteReader) this.delegate;
        // Limits the reader to offset + length, so bytesLeft counts only this sample's bytes after
        // the position is set to offset.
        reader.reset(data, offset + length);
        reader.setPosition(offset);
        ArrayList cues = new ArrayList<>();
        while (reader.bytesLeft() > 0) {
            ArgumentChecks.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", reader.bytesLeft() >= 8);
            // Holds the whole box size, header included; the 8 header bytes are subtracted once
            // the type has been read.
            int remaining = reader.readInt();
            // box type "vttc"
            if (reader.readInt() == 1987343459) {
                // From here remaining counts the child boxes still unread inside this cue box.
                remaining -= 8;
                CharSequence text = null;
                CueBuilder builder = null;
                while (remaining > 0) {
                    ArgumentChecks.checkArgument("Incomplete vtt cue box header found.", remaining >= 8);
                    int boxSize = reader.readInt();
                    int boxType = reader.readInt();
                    remaining -= 8;
                    // A child's size includes its own header, so a 12-byte "payl" child carries a
                    // 4-byte payload.
                    int payloadLength = boxSize - 8;
                    // Every child payload is decoded as UTF-8 and consumed, including types that
                    // are then ignored.
                    String payload = new String(reader.data, reader.position, payloadLength, StandardCharsets.UTF_8);
                    reader.skipBytes(payloadLength);
                    // In a 20-byte cue box with one 12-byte child, remaining goes 12, then 4, then
                    // 0, and the loop ends.
                    remaining -= payloadLength;
                    // box type "sttg": cue settings
                    if (boxType == 1937011815) {
                        CueSettings settings = new CueSettings();
                        CueTextParser.parseSettings(payload, settings);
                        builder = settings.toBuilder();
                        continue;
                    }
                    // box type "payl": cue text
                    if (boxType == 1885436268) {
                        text = CueTextParser.parseText(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue box with no text child still yields a cue, with empty text.
                if (text == null) {
                    text = "";
                }
                Cue cue;
                if (builder != null) {
                    builder.text = text;
                    // Alignment is cleared on builders made from settings, while text always comes
                    // from the text child.
                    builder.alignment = null;
                    cue = builder.build();
                } else {
                    // Without a settings child the cue uses default settings.
                    CueSettings settings = new CueSettings();
                    settings.text = text;
                    cue = settings.toBuilder().build();
                }
                cues.add(cue);
                continue;
            }
            // Any other top-level box is skipped whole by moving past its size minus the 8 header
            // bytes already read.
            remaining -= 8;
            reader.skipBytes(remaining);
        }
        // Every cue in the sample is reported together in one TimedCues whose two time values are
        // -9223372036854775807L, the marker this code also uses for unset times.
        output.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, cues));
    }

    /**
     * Kind 3 forwards to the ResolutionInfo; every other kind uses identity equality from Object,
     * and hashCode and toString below follow the same split.
     */
    @Override
    public boolean equals(Object other) {
        switch (kind) {
            case 3:
                return ((ResolutionInfo) delegate).equals(other);
            default:
                return super.equals(other);
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 3:
                return ((ResolutionInfo) delegate).hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3:
                return ((ResolutionInfo) delegate).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Reports the completed load first, then decides whether to accept the new manifest; a
     * rejected dynamic manifest leads to a delayed refresh or a fatal error.
     */
    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        ParsingLoadable chunk = (ParsingLoadable) loadable;
        DashMediaSource source = (DashMediaSource) this.delegate;
        DataSpec dataSpec = chunk.dataSpec;
        StatsDataSource dataSource = chunk.dataSource;
        Uri uri = dataSource.lastUri;
        Map headers = dataSource.lastHeaders;
        long bytesLoaded = dataSource.bytesRead;
        LoadEventInfo loadEventInfo = new LoadEventInfo(dataSpec, uri, headers, elapsedRealtimeMs, loadDurationMs, bytesLoaded);
        source.events.loadCompleted(loadEventInfo, chunk.type);

        DashManifest newManifest = (DashManifest) chunk.result;
        DashManifest oldManifest = source.manifest;
        // Counts old periods that start before the new manifest's first period; with old starts 0,
        // 10000 and 20000 and a new first start of 10000, one period has been removed.
        int oldPeriodCount = oldManifest == null ? 0 : oldManifest.periods.size();
        long newFirstPeriodStartMs = newManifest.getPeriod(0).startMs;
        int removedPeriodCount;
        // The loop runs zero times when there is no old manifest, because oldPeriodCount is then
        // 0.
        for (removedPeriodCount = 0; removedPeriodCount < oldPeriodCount && source.manifest.getPeriod(removedPeriodCount).startMs < newFirstPeriodStartMs; removedPeriodCount++) {
        }
        accepted: {
            // Static manifests skip all checks and are always accepted.
            if (newManifest.dynamic) {
                // If more old periods remain after removal than the new manifest has, the new one
                // is treated as out of sync and falls through to the stale-retry path.
                if (oldPeriodCount - removedPeriodCount > newManifest.periods.size()) {
                    StringBuilder message = new StringBuilder();
                    message.append("Loaded out of sync manifest");
                    Logger.warn("DashMediaSource", message.toString());
                } else {
                    long publishTimeUs = source.expiredPublishTimeUs;
                    // Accepted when no expired publish time is recorded or the new publish time,
                    // converted from ms to µs, is later than it.
                    if (publishTimeUs == -9223372036854775807L || newManifest.publishTimeMs * 1000L > publishTimeUs) {
                        source.staleReloadAttempts = 0;
                        break accepted;
                    }
                    StringBuilder message = new StringBuilder();
                    message.append("Loaded stale dynamic manifest: ");
                    message.append(newManifest.publishTimeMs);
                    message.append(", ");
                    message.append(source.expiredPublishTimeUs);
                    Logger.warn("DashMediaSource", message.toString());
                }
                // The counter is incremented by this comparison, so the first retry waits 0 ms,
                // the second 1000 ms and later ones at most 5000 ms.
                if (source.staleReloadAttempts++ < source.loadErrorPolicy.retryLimit(chunk.type)) {
                    long delayMs = Math.min((source.staleReloadAttempts - 1) * 1000, 5000);
                    source.handler.postDelayed(source.refreshRunnable, delayMs);
                    return;
                }
                // After the retry limit is used up, the source is left with a
                // ManifestStaleException and no refresh is scheduled.
                source.fatalError = new ManifestStaleException();
                return;
            }
        }
        source.manifest = newManifest;
        // A pending load flag is kept only for dynamic manifests; a static manifest always clears
        // it.
        source.loadPending = newManifest.dynamic & source.loadPending;
        // Load start is taken as end time minus duration; an end of 5000 with a duration of 300
        // gives 4700.
        source.loadStartMs = elapsedRealtimeMs - loadDurationMs;
        source.loadEndMs = elapsedRealtimeMs;
        // Moving the first period id forward by the number of removed periods lets the remaining
        // periods keep the ids they had.
        source.firstPeriodId += removedPeriodCount;
        // The manifest URI is read and written under this lock; the update below only happens when
        // this load used the current manifest URI.
        synchronized (source.uriLock) {
            if (chunk.dataSpec.uri.equals(source.manifestUri)) {
                Uri newLocation = source.manifest.location;
                // The manifest's own location wins; otherwise the normalized last URI read, which
                // may differ from the requested one, becomes the new manifest URI.
                source.manifestUri = newLocation == null ? UriHelper.normalize(chunk.dataSource.lastUri) : newLocation;
            }
        }
        newManifest = source.manifest;
        // Clock sync runs only once for a dynamic manifest, while no clock offset has been found
        // yet; every path in this block returns before the final processManifest.
        if (newManifest.dynamic && source.clockOffsetMs == -9223372036854775807L) {
            UtcTimingElement utcTiming = newManifest.utcTiming;
            // A manifest without a timing element falls back to NTP time.
            if (utcTiming == null) {
                source.loadNtpTime();
                return;
            }
            String utcTimingScheme = utcTiming.schemeIdUri;
            // Direct schemes carry the time in the manifest itself, so the offset is the parsed
            // time minus the load end time.
            if (Objects.equals(utcTimingScheme, "urn:mpeg:dash:utc:direct:2014") || Objects.equals(utcTimingScheme, "urn:mpeg:dash:utc:direct:2012")) {
                try {
                    source.clockOffsetMs = Util.parseDateTime(utcTiming.value) - source.loadEndMs;
                    source.processManifest(true);
                    return;
                } catch (ParserException e) {
                    source.onClockError(e);
                    return;
                }
            } else if (Objects.equals(utcTimingScheme, "urn:mpeg:dash:utc:http-iso:2014") || Objects.equals(utcTimingScheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                // The HTTP schemes fetch the time from a server and differ only in the parser used
                // for the response.
                source.resolveHttpTiming(utcTiming, new IsoTimestampParser());
                return;
            } else if (Objects.equals(utcTimingScheme, "urn:mpeg:dash:utc:http-xsdate:2014") || Objects.equals(utcTimingScheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                source.resolveHttpTiming(utcTiming, new TaggedTask(7));
                return;
            } else if (Objects.equals(utcTimingScheme, "urn:mpeg:dash:utc:ntp:2014") || Objects.equals(utcTimingScheme, "urn:mpeg:dash:utc:ntp:2012")) {
                source.loadNtpTime();
                return;
            } else {
                // Unknown schemes are reported as clock errors instead of being ignored.
                source.onClockError(new IOException("Unsupported UTC timing scheme"));
                return;
            }
        }
        // Reached for static manifests or once a clock offset is known.
        source.processManifest(true);
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Type erasure makes the cast to E unchecked, so the original throwable leaves unchanged even
     * when it is a checked exception.
     */
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        // Never returns normally; the RuntimeException return type lets callers write throw in
        // front of the call so that path is seen to end there.
        throw (E) thrown;
    }
}
