package proto;

import com.google.android.gms.internal.play_billing.zzcz;

/** A protobuf list of floats; {@code zzd(capacity)} gives a mutable copy. */
public interface ProtoList extends zzcz<Float> {
}
