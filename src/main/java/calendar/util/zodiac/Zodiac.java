package calendar.util.zodiac;

/**
 * The twelve Chinese zodiac signs. {@code code} is (year + 8) mod 12, so 2020 is the Rat (0) and
 * 2024 the Dragon (4); CalendarUtil.zodiacOf looks a year's sign up by it.
 */
public enum Zodiac {
    RAT(0), OX(1), TIGER(2), RABBIT(3), DRAGON(4), SNAKE(5), HORSE(6), GOAT(7), MONKEY(8), ROOSTER(9), DOG(10), PIG(11);

    public final int code;

    Zodiac(int code) {
        this.code = code;
    }
}
