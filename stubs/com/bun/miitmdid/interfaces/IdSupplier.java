package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA device-id SDK's answer: the device's ids. */
public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
