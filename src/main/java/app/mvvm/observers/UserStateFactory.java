package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.UserData;

/**
 * One shared instance, and each invoke returns a new, empty user holder.
 */
public final class UserStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<UserData>> {
    public static final UserStateFactory instance = new UserStateFactory();

    @Override
    public h.r.q<UserData> invoke() {
        return new h.r.q<>();
    }

    public UserStateFactory() {
        super(0);
    }
}
