/*
 * Starts the device-id SDK with itself as the listener. The OAID, VAID and AAID that the SDK later
 * passes to OnSupport are forwarded to the AppIdsUpdater given at construction. The InitSdk result
 * code is only logged.
 */
package com.norvivik.openadsdk.Tool;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.norvivik.openadsdk.Constants;

/** Asks the MSA device-id SDK for the device's ids (OAID, VAID, AAID) and hands them on. */
public class MiitHelper implements IIdentifierListener {
    private final AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
        int code = MdidSdkHelper.InitSdk(context, true, this);
        Constants.GameLog("MdidSdkHelper.InitSdk = " + code);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // Without a supplier nothing is forwarded, so the updater hears nothing. isSupport is not
        // checked.
        if (supplier == null) {
            return;
        }
        listener.OnIdsAvalid(supplier.getOAID(), supplier.getVAID(), supplier.getAAID());
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid, String vaid, String aaid);
    }
}
