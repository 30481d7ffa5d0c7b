package permissions;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * EasyPermissions' callbacks as the bank account details screen takes them: the denied permissions
 * first, then the request code. Granted permissions need nothing here (the screen asks again when
 * the document is chosen).
 */
public interface PermissionResultCallbacks extends EasyPermissions.PermissionCallbacks {
    void onPermissionsDenied(List perms, int requestCode);

    @Override
    default void onPermissionsDenied(int requestCode, List<String> perms) {
        onPermissionsDenied((List) perms, requestCode);
    }

    @Override
    default void onPermissionsGranted(int requestCode, List<String> perms) {
    }
}
