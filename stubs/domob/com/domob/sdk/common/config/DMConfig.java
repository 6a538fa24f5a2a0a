// Stand-in for the Domob SDK's init config.
package com.domob.sdk.common.config;

public final class DMConfig {
    public PermissionConfig permission;

    public DMConfig setPermission(PermissionConfig permission) { this.permission = permission; return this; }
}
