/*
 * Checks that MessageInfoFactory accepts only subclasses of zzcs and asks each one for its
 * MessageInfo through k. A class that is not a message type is refused with
 * IllegalArgumentException. An answer that is not a MessageInfo surfaces as a RuntimeException
 * caused by ClassCastException.
 */
package proto;

import static org.junit.Assert.*;

import com.google.android.gms.internal.play_billing.zzcs;
import org.junit.Test;

public class MessageInfoFactoryTest {
    /**
     * A single shared instance, so assertSame can prove the factory returns exactly what k gave.
     */
    static final MessageInfo INFO = new MessageInfo() {};

    static class Good extends zzcs {
        @Override
        public Object k(int method, Object a, Object b) {
            // Returns INFO only for method code 3, the call the factory is expected to make.
            return method == 3 ? INFO : null;
        }
    }

    static class Bad extends zzcs {
        @Override
        public Object k(int method, Object a, Object b) {
            // A value that is not a MessageInfo, so the factory's cast fails.
            return "no info";
        }
    }

    @Test
    public void givesInfoOfMessageTypesOnly() {
        MessageInfoFactory f = MessageInfoFactory.INSTANCE;
        assertTrue(f.isSupported(Good.class));
        assertFalse(f.isSupported(String.class));
        assertSame(INFO, f.messageInfoFor(Good.class));
        assertThrows(IllegalArgumentException.class, () -> f.messageInfoFor(String.class));
        RuntimeException e = assertThrows(RuntimeException.class, () -> f.messageInfoFor(Bad.class));
        assertTrue(e.getCause() instanceof ClassCastException);
    }
}
