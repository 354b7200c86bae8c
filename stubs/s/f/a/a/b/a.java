package s.f.a.a.b;

import org.shredzone.commons.suncalc.param.TimeResultParameter;

/**
 * Stand-in for the machine name of commons-suncalc's TimeResultParameter.Unit.
 */
public enum a {
    SECONDS(TimeResultParameter.Unit.SECONDS),
    MINUTES(TimeResultParameter.Unit.MINUTES),
    HOURS(TimeResultParameter.Unit.HOURS),
    DAYS(TimeResultParameter.Unit.DAYS);

    public final TimeResultParameter.Unit unit;

    a(TimeResultParameter.Unit unit) {
        this.unit = unit;
    }
}
