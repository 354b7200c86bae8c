package s.f.a.a;

import org.shredzone.commons.suncalc.MoonPhase;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the machine names of commons-suncalc's MoonPhase (a, its time in a_5),
 * MoonPhase.Phase (a.c, its angle in a) and the MoonPhase parameter builder (a.b_2: c_3 = phase
 * angle, b = truncation unit, a(Calendar) = on, b() = execute); each hands on to
 * {@link MoonPhase#compute()}.
 */
public class a {
    public final Date a_5;

    a(Date time) {
        this.a_5 = time;
    }

    public enum c {
        NEW_MOON(MoonPhase.Phase.NEW_MOON),
        FIRST_QUARTER(MoonPhase.Phase.FIRST_QUARTER),
        FULL_MOON(MoonPhase.Phase.FULL_MOON),
        LAST_QUARTER(MoonPhase.Phase.LAST_QUARTER);

        public final double a;

        c(MoonPhase.Phase phase) {
            this.a = phase.getAngle();
        }
    }

    public static class b_2 {
        public double c_3;
        public s.f.a.a.b.a b;
        private Calendar on;

        public b_2(Object unused) {
        }

        public b_2 a(Calendar date) {
            this.on = (Calendar) date.clone();
            return this;
        }

        public a b() {
            MoonPhase.Parameters parameters = MoonPhase.compute().phase(c_3);
            if (on != null) {
                parameters.on(on);
            }
            if (b != null) {
                parameters.truncatedTo(b.unit);
            }
            return new a(parameters.execute().getTime());
        }
    }
}
