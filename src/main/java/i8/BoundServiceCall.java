package i8;

import android.os.IBinder;
import android.os.RemoteException;
import java.io.IOException;

// A call made on a bound service.
public interface BoundServiceCall {
    Object e(IBinder binder) throws RemoteException, dd.AuthCallException, IOException;
}
