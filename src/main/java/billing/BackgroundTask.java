/*
 * Runs one BillingController action on the thread that executes it: kind 0 calls start(), and
 * every other kind calls startConnection() followed by queryPurchases(), in that order.
 */
package billing;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTask implements Runnable {
    public final BillingController owner;
    public final int kind;

    public BackgroundTask(BillingController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        BillingController owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        switch (kind) {
            case 0:
                owner.start();
                return;
            default:
                owner.startConnection();
                owner.queryPurchases();
                return;
        }
    }

}
