package app.remoteconfig.impl;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.annotation.XmlRes;

import app.remoteconfig.RemoteConfigProvider;

import b.l.b.b.k.a.w;
import b.l.b.b.q.d0;
import b.l.e.w.g_2;
import b.l.e.w.h_2;
import b.l.e.w.i_2;
import b.l.e.w.m_2;
import b.l.e.w.o.f_2;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Remote Config provider backed by Firebase Remote Config
 */
public class RemoteConfigManager
        implements RemoteConfigProvider {

    public h_2 firebaseConfig;

    /**
     * Sets the fetch setting from the mode, then loads defaults from an XML resource of entry
     * elements, each holding a key and a value.
     */
    public RemoteConfigManager(@XmlRes int defaultValues,
                               boolean isDebugMode) {

        b.l.e.c firebaseApp = b.l.e.c.c();
        firebaseApp.a();
        this.firebaseConfig = firebaseApp
                .d
                .a(m_2.class)
                .b("firebase");

        i_2.b_2 settings = new i_2.b_2();
        // Debug mode passes 0. Otherwise it passes 1,200, the same value fetchConfig passes on
        // every fetch.
        if (isDebugMode) {
            settings.a(0L);
        } else {
            settings.a(1_200L);
        }

        i_2 configSettings = new i_2(settings, null);
        w.e(firebaseConfig.c, new g_2(firebaseConfig, configSettings));

        /* Reads the key/value entries of the default XML resource */
        Context context = firebaseConfig.a;
        // Only entries with both a key and a value are kept. A later entry with the same key
        // replaces the earlier one.
        HashMap<String, String> map = new HashMap<>();
        try {
            Resources resources = context.getResources();
            // With no resources the map stays empty, so the defaults hold no keys.
            if (resources != null) {
                XmlResourceParser xml = resources.getXml(defaultValues);
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Key and value are cleared after each entry, so a leftover from one entry
                        // never pairs with the next.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                map.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // The tag is cleared at every end tag, so text between elements is never
                        // taken as a key or value.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            /* parsing errors are ignored; entries read so far are kept */
        }

        f_2 defaults;
        // If building the defaults fails, no defaults are applied and the constructor returns
        // early.
        try {
            f_2.b_2 builder = f_2.b();
            builder.a = new JSONObject(map);
            defaults = builder.a();
        } catch (JSONException e) {
            w.I(null);
            return;
        }
        firebaseConfig.f.e(defaults).l(b.l.e.w.a.a);
    }

    /**
     * Start fetching the remote configuration
     *
     * @param successListener notified with the task after a successful fetch and activation
     * @param failureListener notified when fetching fails
     */
    public final void fetchConfig(b.l.b.b.q.c successListener, b.l.b.b.q.d_2 failureListener) {
        b.l.b.b.q.g_2 fetchTask = firebaseConfig.g.a(1_200L).l(b.l.e.w.f_2.a);
        b.l.b.b.q.c activateListener = new b.l.b.b.q.c<Void>() {
            @Override
            public void a(b.l.b.b.q.g_2<Void> task) {
                // The success listener runs only after the values are activated, so it reads the
                // fetched values. A completed but failed task is only logged, and successListener
                // is not called.
                if (task.k()) {
                    RemoteConfigManager.this.firebaseConfig.a();
                    successListener.a(task);
                } else {
                    Object[] args = new Object[0];
                    t.a.a.d.b("Failed fetching remote config", args);
                }
            }
        };
        d0 taskImpl = (d0) fetchTask;
        taskImpl.n(b.l.b.b.q.i_2.a, activateListener);
        taskImpl.b(b.l.b.b.q.i_2.a, failureListener);
    }
}
