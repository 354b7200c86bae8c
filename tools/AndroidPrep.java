// Run as `java tools/AndroidPrep.java` from the project root after dependency:build-classpath wrote target/aars-*.txt.
import java.io.*; import java.nio.file.*; import java.util.*; import java.util.function.*; import java.util.regex.*; import java.util.zip.*;

public class AndroidPrep {
  /**
   * T is the build output root; GEN receives every generated R source, both aapt's -J output for
   * the app and the library R classes written by writeLibraryRs.
   */
  static final Path T = Path.of("target"), GEN = T.resolve("generated-sources/r");
  /**
   * Both tool locations can be changed with -Daapt=... and -Dframework=... system properties;
   * otherwise aapt is looked up on the PATH.
   */
  static final String AAPT = System.getProperty("aapt", "aapt"), FW = System.getProperty("framework", "/usr/share/android-framework-res/framework-res.apk");
  static final Map<String, String> macros = new HashMap<>();
  /**
   * Names of the framework's public attrs; rewrite drops any android: attribute, attr or item
   * whose name is not in this set.
   */
  static final Set<String> fwAttrs = new HashSet<>();

  public static void main(String[] args) throws Exception {
    buildSources();
    // Because lines also splits on the path separator, each list holds one AAR path per entry; an
    // AAR in all but not in main counts as test-only.
    List<String> main = lines(T.resolve("aars-main.txt")), all = lines(T.resolve("aars-all.txt"));
    List<Path> dirs = new ArrayList<>();
    for (String aar : all) { // 1. unzip each AAR once (NNN = declaration order); classes of all AARs go to target/classes
      // The index prefix keeps folder names unique and in list order, e.g. the third entry lib.aar
      // extracts to target/aar/002-lib.
      Path d = T.resolve(String.format("aar/%03d-%s", dirs.size(), Path.of(aar).getFileName().toString().replace(".aar", "")));
      dirs.add(d);
      // The marker is created only after both extractions finish, so an interrupted run extracts
      // this AAR again next time.
      if (Files.exists(d.resolve(".done"))) continue;
      unzip(Path.of(aar), d, e -> true);
      List<Path> jars = new ArrayList<>(files(d.resolve("libs"))); jars.add(d.resolve("classes.jar"));
      // Manifests, jar signature files and module-info classes are left out of the shared classes
      // folder that all jars are merged into.
      for (Path j : jars) if (j.toString().endsWith(".jar") && Files.exists(j)) unzip(j, T.resolve("classes"),
          e -> !e.matches("META-INF/MANIFEST\\.MF|META-INF/[^/]*\\.(SF|RSA|DSA)|(META-INF/versions/.*/)?module-info\\.class"));
      Files.createFile(d.resolve(".done"));
    }
    // 2. public attrs of the API-29 framework-res (all that aapt v1 knows) and the aapt2-only <macro>s (inlined by rewrite)
    Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x40000000").matcher(run(AAPT, "dump", "resources", FW));
    while (m.find()) fwAttrs.add(m.group(1));
    // Only folders whose name starts with values are scanned; a macro name defined twice keeps the
    // last definition read.
    for (Path d : dirs) for (Path f : files(d.resolve("res"))) if (f.getParent().getFileName().toString().startsWith("values")) {
      Matcher mm = Pattern.compile("<macro name=\"(\\w+)\">([^<]*)</macro>").matcher(Files.readString(f));
      while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
    }
    // 3. rewrite AAR res, merge assets, add test-only AARs' <application> entries to the manifest, run aapt
    List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-I", FW, "-M", T + "/AndroidManifest.xml",
        "-A", T + "/merged-assets", "-F", T + "/resources.ap_", "-J", GEN.toString(), "--output-text-symbols", T.toString()));
    if (Files.isDirectory(Path.of("src/main/res"))) cmd.addAll(List.of("-S", "src/main/res")); // first -S wins
    // copyTree never overwrites, so copying the app's assets first keeps them over same-named AAR
    // assets.
    copyTree(Path.of("src/main/assets"), T.resolve("merged-assets"));
    StringBuilder testEntries = new StringBuilder();
    for (int i = 0; i < dirs.size(); i++) {
      Path d = dirs.get(i), res = d.resolve("res"), out = T.resolve("aar-res").resolve(d.getFileName());
      if (Files.isDirectory(res)) {
        // Rewriting is skipped once the output folder exists, so a change to rewrite or fwAttrs
        // only takes effect after target/aar-res is deleted.
        if (!Files.exists(out)) for (Path f : files(res)) rewrite(f, out.resolve(res.relativize(f).toString()));
        cmd.addAll(List.of("-S", out.toString()));
      }
      copyTree(d.resolve("assets"), T.resolve("merged-assets"));
      // (?s) lets the greedy group span lines, capturing everything between the first application
      // start tag and the last closing tag.
      Matcher am = Pattern.compile("(?s)<application[^>]*?>(.*)</application>").matcher(Files.readString(d.resolve("AndroidManifest.xml")));
      if (!main.contains(all.get(i)) && am.find()) testEntries.append(am.group(1)); // e.g. ComponentActivity of ui-test-manifest
    }
    String manifest = Files.readString(Path.of("src/main/AndroidManifest.xml"));
    // The written copy, with the test-only entries placed before the closing application tag, is
    // the manifest aapt receives through -M.
    Files.writeString(T.resolve("AndroidManifest.xml"), manifest.replace("</application>", testEntries + "</application>"));
    // Both folders must exist for aapt's -J and -A options even when no asset was copied.
    Files.createDirectories(GEN); Files.createDirectories(T.resolve("merged-assets"));
    // run throws with aapt's output on a non-zero exit, so library R classes are written only
    // after a successful package.
    run(cmd.toArray(new String[0]));
    System.out.println("AndroidPrep: " + dirs.size() + " AARs, " + writeLibraryRs(dirs, group(manifest, "package=\"([^\"]+)\"")) + " library R classes");
  }

  // 0. target/build-src = src/main/java less the files listed in build-excluded.txt (the one list of files out of the build)
  static void buildSources() throws IOException {
    Path src = Path.of("src/main/java"), out = T.resolve("build-src");
    Set<String> out_ = new HashSet<>();
    // Only the first whitespace-separated token of each non-blank, non-# line is used, as a path
    // relative to src/main/java; the rest of the line is ignored.
    for (String l : Files.readAllLines(Path.of("build-excluded.txt"))) if (!l.isBlank() && !l.startsWith("#")) out_.add(l.split("\\s+")[0]);
    // Reverse sorted order deletes files before their folders, so each run starts from an empty
    // tree and no excluded file lingers.
    if (Files.isDirectory(out)) try (var s = Files.walk(out)) { for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f); }
    for (Path f : files(src)) if (!out_.contains(src.relativize(f).toString())) {
      Path o = out.resolve(src.relativize(f).toString()); Files.createDirectories(o.getParent()); Files.copy(f, o);
    }
  }

  static void rewrite(Path in, Path out) throws IOException {
    String dir = in.getParent().getFileName().toString();
    // Takes the API level from a qualifier that ends the name or precedes another one:
    // values-night-v31 gives 31 and is skipped, values-v21 is kept.
    Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(dir);
    if (v.find() && Integer.parseInt(v.group(1)) >= 30) return; // -v30+ dirs need framework resources newer than API 29
    Files.createDirectories(out.getParent());
    // Non-XML files such as images are copied unchanged.
    if (!in.toString().endsWith(".xml")) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); return; }
    String s = Files.readString(in);
    if (dir.startsWith("values")) {
      // In values files, macro definitions are removed (their bodies are inlined below), id tags
      // become items of type id, percentage dimens become items, and format is dropped from
      // android: attr declarations.
      s = s.replaceAll("<macro name=\"\\w+\">[^<]*</macro>", "").replace("<id name=", "<item type=\"id\" name=").replace("</id>", "</item>")
          .replaceAll("<dimen name=\"(\\w+)\">([-0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>")
          .replaceAll("(<attr) format=\"[^\"]*\"( name=\"android:)", "$1$2").replaceAll("(<attr name=\"android:\\w+\") format=\"[^\"]*\"", "$1");
      // A bare reuse of a framework attr is kept only if the framework knows its name.
      s = sub(s, "\\s*<attr name=\"android:(\\w+)\"\\s*/>", r -> fwAttrs.contains(r.group(1)) ? r.group() : "");
      // Same rule for style items that set a framework attr.
      s = sub(s, "\\s*<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>", r -> fwAttrs.contains(r.group(1)) ? r.group() : "");
    } else s = s.replace("=\"@id/", "=\"@+id/"); // aapt v1 has no forward references to ids
    s = sub(s, "\\s+android:(\\w+)=\"[^\"]*\"", r -> fwAttrs.contains(r.group(1)) ? r.group() : ""); // e.g. android:lStar
    // Up to five passes resolve macros whose bodies contain further macros; an unknown name is
    // left as written.
    for (int i = 0; i < 5 && s.contains("@macro/"); i++) s = sub(s, "@macro/(\\w+)", r -> macros.getOrDefault(r.group(1), r.group()));
    Files.writeString(out, s);
  }

  // 4. One R.java per AAR package with the symbols of its R.txt; values from the app's target/R.txt (0 if gone). Styleables
  // are rebuilt per package and sorted by attr id; framework attr ids come from the AAR (so e.g. android:lStar keeps its index).
  static int writeLibraryRs(List<Path> dirs, String appPkg) throws IOException {
    Map<String, String> ids = new HashMap<>();
    // A line such as "int id foo 0x7f0a0001" is stored as key "id foo" with value 0x7f0a0001;
    // int[] lines are not stored.
    for (String l : lines(T.resolve("R.txt"))) { String[] p = l.split(" ", 4); if (p[0].equals("int")) ids.put(p[1] + " " + p[2], p[3]); }
    // The TreeMap orders packages by name; the LinkedHashSet merges AARs sharing a package,
    // dropping repeated lines but keeping first order.
    Map<String, Set<String>> byPkg = new TreeMap<>();
    for (Path d : dirs) if (Files.exists(d.resolve("R.txt"))) {
      String pkg = group(Files.readString(d.resolve("AndroidManifest.xml")), "package=\"([^\"]+)\"");
      // The app's own package is skipped because aapt's -J output already holds its R class.
      if (!pkg.equals(appPkg)) byPkg.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).addAll(lines(d.resolve("R.txt")));
    }
    for (var e : byPkg.entrySet()) {
      Map<String, StringBuilder> cls = new TreeMap<>(); Map<String, String[]> arrays = new LinkedHashMap<>(); Map<String, List<String[]>> index = new HashMap<>();
      String cur = null; // "int styleable X_attr n" lines follow their "int[] styleable X { ... }" line
      for (String l : e.getValue()) {
        String[] p = l.split(" ", 4);
        // Each int[] line sets cur, so the styleable index lines after it are filed under that
        // array.
        if (p[0].equals("int[]")) arrays.put(cur = p[2], p[3].replaceAll("[{} ]", "").split(","));
        else if (p[1].equals("styleable")) index.computeIfAbsent(cur, k -> new ArrayList<>()).add(p);
        else cls.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static final int " + p[2] + " = " + ids.getOrDefault(p[1] + " " + p[2], "0") + ";\n");
      }
      StringBuilder st = cls.computeIfAbsent("styleable", k -> new StringBuilder());
      for (var a : arrays.entrySet()) {
        List<String[]> fields = index.getOrDefault(a.getKey(), List.of());
        List<long[]> attrs = new ArrayList<>(); // {attr id, position in fields}
        for (int i = 0; i < fields.size(); i++) {
          // Drops the array name and underscore, e.g. ActionBar_background in ActionBar gives
          // background; an android_ prefix marks a framework attr.
          String attr = fields.get(i)[2].substring(a.getKey().length() + 1);
          // A framework attr's id is read from the AAR's own array at the field's original index
          // n; other ids come from the app's R.txt. Long.decode accepts the 0x prefix.
          attrs.add(new long[] {Long.decode(attr.startsWith("android_") ? a.getValue()[Integer.parseInt(fields.get(i)[3])] : ids.getOrDefault("attr " + attr, "0")), i});
        }
        // Example: background at 0x7f040005 (position 0) and android_text at 0x01010034 (position
        // 1) sort framework first, so android_text gets index 0 and background index 1.
        attrs.sort(Comparator.comparingLong(x -> x[0]));
        StringJoiner arr = new StringJoiner(", ", "{ ", " }");
        for (int i = 0; i < attrs.size(); i++) {
          arr.add(String.format("0x%08x", attrs.get(i)[0]));
          st.append("    public static final int " + fields.get((int) attrs.get(i)[1])[2] + " = " + i + ";\n");
        }
        st.append("    public static final int[] " + a.getKey() + " = " + arr + ";\n");
      }
      StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      // cls is a TreeMap, so inner classes are written in name order; styleable is always present,
      // even when empty.
      cls.forEach((k, b) -> src.append("  public static final class " + k + " {\n" + b + "  }\n"));
      Path f = GEN.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent()); Files.writeString(f, src.append("}\n"));
    }
    return byPkg.size();
  }

  /**
   * quoteReplacement keeps any $ or backslash in the returned text literal.
   */
  static String sub(String s, String re, Function<MatchResult, String> f) { return Pattern.compile(re).matcher(s).replaceAll(r -> Matcher.quoteReplacement(f.apply(r))); }
  /**
   * Returns the first capture of the first match, or an empty string if there is none.
   */
  static String group(String s, String re) { Matcher m = Pattern.compile(re).matcher(s); return m.find() ? m.group(1) : ""; }
  static List<String> lines(Path p) throws IOException { // also splits the class-path files on ':'
    List<String> out = new ArrayList<>();
    for (String l : Files.readAllLines(p)) for (String x : l.split(File.pathSeparator)) if (!x.isBlank()) out.add(x.trim());
    return out;
  }
  static List<Path> files(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    // Sorting fixes the order, which decides which duplicate copyTree keeps and the order macros
    // are read in.
    try (var s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().toList(); }
  }
  static void copyTree(Path from, Path to) throws IOException { // first copy wins
    // An existing target file is never overwritten.
    for (Path f : files(from)) { Path o = to.resolve(from.relativize(f).toString()); if (!Files.exists(o)) { Files.createDirectories(o.getParent()); Files.copy(f, o); } }
  }
  static void unzip(Path zip, Path dest, Predicate<String> keep) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      // Directory entries and names containing ".." are skipped; parent folders are created per
      // file instead.
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) if (!e.isDirectory() && keep.test(e.getName()) && !e.getName().contains("..")) {
        // Later zips overwrite same-named entries, so in target/classes a duplicate class from a
        // later jar or AAR replaces the earlier one.
        Path o = dest.resolve(e.getName()); Files.createDirectories(o.getParent()); Files.copy(z, o, StandardCopyOption.REPLACE_EXISTING); }
    }
  }
  static String run(String... cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // stderr is merged into stdout and fully read before waitFor, so the process cannot stall on a
    // full pipe.
    String out = new String(p.getInputStream().readAllBytes());
    // Lines starting with "ResourceType W" are stripped from the error text.
    if (p.waitFor() != 0) throw new IllegalStateException(out.replaceAll("(?m)^ResourceType W.*\n", "") + "\nfailed: " + cmd[0] + " " + cmd[1]);
    return out;
  }
}
