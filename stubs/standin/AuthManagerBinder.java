// Stand-in for the device's auth manager service: answers transaction 2 (clear token) for the tokens it holds.
package standin;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.HashSet;
import java.util.Set;

/**
 * Answers only transaction 2: the reply bundle says whether the token was held, then removed;
 * noBundle sends none.
 */
public class AuthManagerBinder extends Binder {
    public final Set<String> tokens = new HashSet<>();
    public boolean noBundle;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.auth.IAuthManagerService");
        String token = data.readString();
        if (data.readInt() != 0) {
            Bundle.CREATOR.createFromParcel(data);
        }
        reply.writeNoException();
        if (noBundle) {
            reply.writeInt(0);
            return true;
        }
        Bundle result = new Bundle();
        boolean held = tokens.remove(token);
        result.putBoolean("booleanResult", held);
        if (!held) {
            result.putString("Error", "Unknown token: " + token);
        }
        reply.writeInt(1);
        result.writeToParcel(reply, 0);
        return true;
    }
}
