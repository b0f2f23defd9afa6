package app.mvvm.observers;

/**
 * Index 0 backs errorState and index 1 backs messageState. Each call returns a new empty holder,
 * and other indexes throw NullPointerException.
 */
public final class ErrorMessageStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<String>> {
    public static final ErrorMessageStateFactory errorMessage = new ErrorMessageStateFactory(0);
    public static final ErrorMessageStateFactory messageText = new ErrorMessageStateFactory(1);
    public final int index;

    @Override
    public final h.r.q<String> invoke() {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                return new h.r.q<>();
            }
            throw null;
        }
        return new h.r.q<>();
    }

    public ErrorMessageStateFactory(int i) {
        super(0);
        this.index = i;
    }
}
