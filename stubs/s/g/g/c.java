package s.g.g;

/**
 * Stand-in for the machine name of Super CSV's MethodCache, whose setter cache
 * CalendarHelper.readNotesCsv looks up and fills itself: a = the setters by bean type, value type
 * and name.
 */
public class c {
    public final e_2 a = new e_2();
}
