package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

/**
 * Stand-in for the MSA device-id SDK, which asks the phone maker's service for the OAID. Here the
 * ids are made once per install and kept in the app's preferences; the answer comes later, on the
 * main looper, through the listener.
 */
public class MdidSdkHelper {
    public static final int INIT_OK = 0;
    private static final String PREFS = "standin_mdid";

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String oaid = idOf(prefs, "oaid");
        String vaid = idOf(prefs, "vaid");
        String aaid = idOf(prefs, "aaid");
        new Handler(Looper.getMainLooper()).post(() -> listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return oaid;
            }

            @Override
            public String getVAID() {
                return vaid;
            }

            @Override
            public String getAAID() {
                return aaid;
            }
        }));
        return INIT_OK;
    }

    private static String idOf(SharedPreferences prefs, String name) {
        String id = prefs.getString(name, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(name, id).apply();
        }
        return id;
    }
}
