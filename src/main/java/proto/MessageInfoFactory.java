/*
 * Schema factory that accepts exactly the classes assignable to zzcs. For each one it returns the
 * MessageInfo produced by zzcs.c and then k, and wraps any failure in a RuntimeException that
 * names the class.
 */
package proto;

import com.google.android.gms.internal.play_billing.zzcs;

/**
 * Implementation of {@link SchemaFactory} that gets the {@link MessageInfo}
 * of {@link zzcs} message types.
 */
public final class MessageInfoFactory implements SchemaFactory{
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    public MessageInfoFactory() {
    }

    @Override
    public boolean isSupported(Class<?> messageType) {
        return zzcs.class.isAssignableFrom(messageType);
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> messageType) {
        // Checked again here so a direct call with an unsupported class fails with a clear message
        // instead of a ClassCastException from asSubclass.
        if (!zzcs.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }

        try {
            return (MessageInfo) zzcs
                    .c(messageType.asSubclass(zzcs.class))
                    .k(3, null, null);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
        }
    }
}
