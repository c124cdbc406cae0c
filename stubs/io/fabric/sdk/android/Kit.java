// Stand-in for Fabric (served only by Fabric's own repository): a reporting kit that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
