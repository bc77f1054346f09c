package com.digitalturbine.ignite.cl.aidl;

/** Stand-in for the vendor service's interface, which the authenticator only holds. */
public interface IIgniteServiceAPI {
}
