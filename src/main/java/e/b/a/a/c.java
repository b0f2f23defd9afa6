package e.b.a.a;

import android.app.Activity;

public abstract class c {

    public abstract g_2 a(Activity act, f_2 params);

    public abstract void b(e_2 baseRequest);

}
