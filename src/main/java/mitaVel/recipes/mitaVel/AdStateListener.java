package mitaVel.recipes.mitaVel;

import com.google.android.gms.ads.a_2;

/**
 * Interstitial listener whose overrides only delegate to the superclass.
 */
final class AdStateListener extends a_2 {

    @Override
    public final void a() {
        super.a();
    }

    @Override
    public final void a(int pErrorCode) {
        super.a(pErrorCode);
    }

    @Override
    public final void c() {
        super.c();
    }
}
