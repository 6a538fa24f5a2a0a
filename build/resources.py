#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project root:
  1. unpacks the AARs that maven-dependency-plugin copied to target/aars: classes into target/classes,
     res into target/aar-res (with the fixes aapt v1, API 29, needs);
  2. pins the app's resource ids to the shipped R.java values (target/gen-res/values/public.xml);
  3. runs Debian's aapt over src/main/res and the AAR res into target/app.ap_, with R.txt;
  4. writes R.java for the app and for every library package from R.txt and compiles them to target/classes;
  5. copies src/main/java and stubs/*/ into target/build-src, leaving out what build-excludes.txt lists.
"""
import os, re, shutil, subprocess, sys, zipfile
from glob import glob

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
M2 = sys.argv[2] if len(sys.argv) > 2 else os.path.expanduser("~/.m2/repository")
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_ALL = os.path.join(M2, "org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar")
APP_PACKAGE = "app.dallatra.com"
# Shipped R classes: their ids are the pins; the generated copies replace them in the build.
SHIPPED_R = ["app/dallatra/com/R.java", "com/velviren/core/R.java", "com/velviren/stepcounter/R.java",
             "com/zenvero/advista/R.java", "com/belrenor/sdk/R.java", "org/belvelix/android/origin/R.java",
             "androidx/recyclerview/R.java", "androidx/lifecycle/runtime/R.java"]
SRC = os.path.join(ROOT, "src/main/java")


def sh(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return r.stdout


# ---------- 1. AARs ----------
def fw_attrs():
    out = sh("aapt", "dump", "resources", FRAMEWORK)
    return set(re.findall(r"android:attr/(\w+)", out))


def inline_macros(text, macros):
    while "@macro/" in text:
        text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
    return text


def fix_values(text, known):
    text = re.sub(r"<macro [^>]*>.*?</macro>\s*", "", text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s*format="[^"]*"', "", m.group(0)), text)
    # android attributes newer than aapt's framework (API 29)
    text = re.sub(r'\s*<attr\s+name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in known else "", text)
    text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: m.group(0) if m.group(1) in known else "", text)
    return text


def fix_xml(text, known):
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", text)
    return re.sub(r'"@id/', '"@+id/', text)


def unpack_aars():
    aar_dir, res_root = os.path.join(T, "aars"), os.path.join(T, "aar-res")
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    known = None
    libs = []
    for aar in sorted(glob(os.path.join(aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, "aar", name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, "classes.jar")] + glob(os.path.join(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if (n.endswith(".class") and not n.startswith("META-INF")) or n.endswith(".kotlin_module"):
                                z.extract(n, classes)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = os.path.join(out, "R.txt")
        res = os.path.join(out, "res")
        fixed = os.path.join(res_root, name)
        if os.path.isdir(res) and os.listdir(res) and not os.path.isdir(fixed):
            known = known or fw_attrs()
            macros = {}
            for f in glob(os.path.join(res, "values*", "*.xml")):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2)
            for d in os.listdir(res):
                q = re.search(r"-v(\d+)", d)
                if q and int(q.group(1)) >= 30:
                    continue
                os.makedirs(os.path.join(fixed, d), exist_ok=True)
                for f in os.listdir(os.path.join(res, d)):
                    src, dst = os.path.join(res, d, f), os.path.join(fixed, d, f)
                    if f.endswith(".xml"):
                        text = inline_macros(open(src, encoding="utf-8").read(), macros)
                        text = fix_values(text, known) if d.startswith("values") else fix_xml(text, known)
                        open(dst, "w", encoding="utf-8").write(text)
                    else:
                        shutil.copy(src, dst)
        libs.append((package, rtxt if os.path.exists(rtxt) else None, fixed if os.path.isdir(fixed) else None))
    return libs


# ---------- 2. pins ----------
def shipped_ids():
    ids = {}
    for rel in SHIPPED_R:
        text = open(os.path.join(SRC, rel), encoding="utf-8").read()
        for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
            if cls in ("styleable", "attr"):  # aapt v1 needs attr as type 1; the shipped table has it at 4
                continue
            for name, value in re.findall(r"public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", body):
                ids[(cls, name)] = int(value, 0)
    return ids


def defined_resources():
    res = os.path.join(ROOT, "src/main/res")
    found = set()
    for d in os.listdir(res) if os.path.isdir(res) else []:
        kind = d.split("-")[0]
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            text = open(path, encoding="utf-8", errors="replace").read() if f.endswith(".xml") else ""
            if kind == "values":
                for tag, name in re.findall(r"<(\w[\w-]*)\s[^>]*?name=\"([^\"]+)\"", text):
                    if tag == "item":
                        m = re.search(r'<item\s[^>]*?name="%s"[^>]*>' % re.escape(name), text)
                        t = re.search(r'type="(\w+)"', m.group(0)) if m else None
                        if t:
                            found.add((t.group(1), name))
                        continue
                    tag = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}.get(tag, tag)
                    if ":" not in name:
                        found.add((tag, name.replace(".", "_")))
            else:
                found.add((kind, f.split(".")[0]))
            for name in re.findall(r'"@\+id/(\w+)"', text):
                found.add(("id", name))
    return found


def write_pins():
    ids, found = shipped_ids(), defined_resources()
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (cls, name), value in sorted(ids.items(), key=lambda x: x[1]):
        if (cls, name) in found:
            rname = name
            if cls == "style":  # R field names use '_' where the style name may use '.'
                rname = next((n for t, n in _style_names if n.replace(".", "_") == name), name)
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (cls, rname, value))
    # aapt reads public.xml before the layouts' @+id, so the pinned ids are declared here too
    lines += ['  <item type="id" name="%s"/>' % n for (c, n) in sorted(ids) if c == "id" and (c, n) in found]
    lines.append("</resources>")
    out = os.path.join(T, "gen-res", "values")
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, "public.xml"), "w").write("\n".join(lines) + "\n")


_style_names = []


def collect_style_names():
    for f in glob(os.path.join(ROOT, "src/main/res/values*/*.xml")):
        for n in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding="utf-8").read()):
            _style_names.append(("style", n))


# ---------- 3. aapt ----------
def run_aapt(libs):
    gen = os.path.join(T, "r-aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(T, "gen-res"), "-S", os.path.join(ROOT, "src/main/res")]
    for res in sorted(glob(os.path.join(ROOT, "stubs", "*", "res"))):  # resources of library stand-ins
        cmd += ["-S", res]
    for _, _, res in libs:
        if res:
            cmd += ["-S", res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", gen, "-F", os.path.join(T, "app.ap_")]
    sh(*cmd)
    return gen


# ---------- 4. R classes ----------
def read_rtxt(path):
    values, styleables, order = {}, {}, []
    current = None
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, cls, name, value = parts
        value = value.strip()
        if kind == "int[]":
            current = name
            styleables[name] = []
            order.append(name)
            values[("styleable", name)] = [int(v, 0) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
        elif cls == "styleable":
            if current and name.startswith(current + "_"):
                styleables[current].append((name[len(current) + 1:], int(value, 0)))
        else:
            values[(cls, name)] = int(value, 0)
            current = None if cls != "styleable" else current
    return values, styleables


def android_attr_ids():
    out = sh("javap", "-constants", "-cp", ANDROID_ALL, "android.R$attr")
    return {n: int(v) for n, v in re.findall(r"int (\w+) = (-?\d+);", out)}


def write_r(package, symbols, values, app_styleables, out_dir, android_ids):
    by_cls = {}
    for cls, name in symbols:
        by_cls.setdefault(cls, []).append(name)
    body = ["package %s;" % package, "", "public final class R {"]
    for cls in sorted(by_cls):
        body.append("  public static final class %s {" % cls)
        for name in sorted(set(by_cls[cls])):
            if cls == "styleable":
                children = app_styleables.get(name)
                if children is None:
                    continue
                attrs = []
                for child, _ in children:
                    if child.startswith("android_"):
                        v = android_ids.get(child[8:])
                    else:
                        v = values.get(("attr", child))
                    if v is not None:
                        attrs.append((v & 0xffffffff, child))
                attrs.sort()
                body.append("    public static int[] %s = {%s};" % (name, ", ".join("0x%08x" % v for v, _ in attrs)))
                for i, (_, child) in enumerate(attrs):
                    body.append("    public static int %s_%s = %d;" % (name, child, i))
            elif (cls, name) in values:
                body.append("    public static int %s = 0x%08x;" % (name, values[(cls, name)]))
        body.append("  }")
    body.append("}")
    path = os.path.join(out_dir, package.replace(".", "/"))
    os.makedirs(path, exist_ok=True)
    open(os.path.join(path, "R.java"), "w").write("\n".join(body) + "\n")


def write_r_classes(libs, gen):
    values, app_styleables = read_rtxt(os.path.join(gen, "R.txt"))
    android_ids = android_attr_ids()
    for key, ids in list(values.items()):
        pass
    out = os.path.join(T, "r-src")
    shutil.rmtree(out, ignore_errors=True)
    packages = {}
    for package, rtxt, _ in libs:
        if rtxt:
            lib_values, lib_styleables = read_rtxt(rtxt)
            syms = packages.setdefault(package, [set(), {}])
            syms[0].update(k for k in lib_values)
            syms[1].update(lib_styleables)
    for rel in SHIPPED_R[1:]:
        package = os.path.dirname(rel).replace("/", ".")
        text = open(os.path.join(SRC, rel), encoding="utf-8").read()
        syms = packages.setdefault(package, [set(), {}])
        for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
            for name in re.findall(r"public static (?:final )?int(?:\[\])? (\w+)\s*=", body):
                syms[0].add((cls, name))
    # the app package: everything aapt knows
    packages[APP_PACKAGE] = [set(values), {}]
    for package, (syms, lib_styleables) in packages.items():
        styleables = dict(app_styleables)
        styleables.update(lib_styleables)  # a library's own attr list (restores attrs aapt v1 dropped)
        syms = {(c, n) for c, n in syms if c != "styleable" or n in styleables}
        write_r(package, syms, values, styleables, out, android_ids)
    classes = os.path.join(T, "classes")
    sources = glob(os.path.join(out, "**", "R.java"), recursive=True)
    sh("javac", "-nowarn", "-d", classes, *sources)


# ---------- 5. sources ----------
def pattern_regex(p):
    rx = ""
    i = 0
    while i < len(p):
        if p.startswith("**/", i):
            rx += "(?:.*/)?"
            i += 3
        elif p.startswith("**", i):
            rx += ".*"
            i += 2
        elif p[i] == "*":
            rx += "[^/]*"
            i += 1
        elif p[i] == "[":
            j = p.index("]", i)
            rx += p[i:j + 1]
            i = j + 1
        else:
            rx += re.escape(p[i])
            i += 1
    if p.endswith("/"):
        rx += ".*"
    return re.compile(rx + "$")


def copy_sources():
    out = os.path.join(T, "build-src")
    shutil.rmtree(out, ignore_errors=True)
    patterns = [pattern_regex(l.strip()) for l in open(os.path.join(ROOT, os.environ.get("BUILD_EXCLUDES", "build-excludes.txt")), encoding="utf-8")
                if l.strip() and not l.startswith("#")]
    patterns += [pattern_regex(r) for r in SHIPPED_R]
    trees = [SRC] + sorted(d for d in glob(os.path.join(ROOT, "stubs", "*")) if os.path.isdir(d))
    for tree in trees:
        for dirpath, _, files in os.walk(tree):
            for f in files:
                if not f.endswith((".java", ".kt")):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, f), tree)
                key = rel if tree == SRC else os.path.relpath(os.path.join(dirpath, f), ROOT)  # stubs/<lib>/...
                if any(p.match(key) for p in patterns):
                    continue
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy(os.path.join(dirpath, f), dst)


if __name__ == "__main__":
    libs = unpack_aars()
    collect_style_names()
    write_pins()
    gen = run_aapt(libs)
    write_r_classes(libs, gen)
    copy_sources()
