package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.NotificationData;

import java.util.List;

/**
 * One shared instance, and each invoke returns a new, empty holder for the notification list.
 */
public final class NotificationsStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<List<? extends NotificationData>>> {
    public static final NotificationsStateFactory instance = new NotificationsStateFactory();

    @Override
    public h.r.q<List<? extends NotificationData>> invoke() {
        return new h.r.q<>();
    }

    public NotificationsStateFactory() {
        super(0);
    }
}
