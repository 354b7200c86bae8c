package calendar.util.zodiac;

/**
 * The twelve animals of the Chinese zodiac; code is the year's place in the cycle, (year + 8) mod 12
 * (2020 is RAT, 0).
 */
public enum Zodiac {
    RAT(0), OX(1), TIGER(2), RABBIT(3), DRAGON(4), SNAKE(5), HORSE(6), GOAT(7), MONKEY(8), ROOSTER(9), DOG(10), PIG(11);

    public final int code;

    Zodiac(int code) {
        this.code = code;
    }
}
