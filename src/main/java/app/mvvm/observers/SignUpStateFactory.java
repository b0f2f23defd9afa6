package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.SignUpData;

/**
 * One shared instance, and each invoke returns a new, empty sign-up holder.
 */
public final class SignUpStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<SignUpData>> {
    public static final SignUpStateFactory instance = new SignUpStateFactory();

    @Override
    public h.r.q<SignUpData> invoke() {
        return new h.r.q<>();
    }

    public SignUpStateFactory() {
        super(0);
    }
}
