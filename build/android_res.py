#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class paths and links the
app's resources with the libraries' through Debian's aapt (v1) into the APK Robolectric loads.

usage: android_res.py BASEDIR TARGETDIR

- target/aars/*.aar (copied there by maven-dependency-plugin): classes.jar and libs/*.jar are unpacked
  into target/classes (androidx.test ones into target/test-classes), META-INF kept.
- each AAR's res/ is rewritten into forms aapt v1 accepts, under target/aar-res/NAME.
- build/framework-extra is linked into a small stand-in framework package (lStar and the system
  colours that Debian's framework-res.apk lacks, pinned to their SDK 35 ids).
- aapt links src/main/res first, then the libraries' res, into target/res.apk, and writes R sources
  into target/generated-sources/r for the libraries whose classes read their R; they are compiled
  into target/classes here. The committed com.zaldafen.octopus.R and androidx.cardview.R are
  compiled with the app instead.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
COMMITTED_R = ["com/zaldafen/octopus/R.java", "androidx/cardview/R.java"]


def unpack_classes(aar, dest, package):
    """Unpacks the AAR's classes.jar and libs/*.jar into dest, and tells whether its classes name
    the library's own R class."""
    needle = (package.replace(".", "/") + "/R$").encode()
    reads_own_r = False
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar_data, zipfile.ZipFile(jar_data) as jar:
                    for entry in jar.infolist():
                        if entry.is_dir():
                            continue
                        data = jar.read(entry)
                        out = os.path.join(dest, entry.filename)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(data)
                        reads_own_r = reads_own_r or (entry.filename.endswith(".class") and needle in data)
    return reads_own_r


def library_package(aar):
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', manifest).group(1)


MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
STYLEABLE = re.compile(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_IN_STYLEABLE = re.compile(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = MACRO.sub("", text)
    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def dedupe(match):
        seen = set()

        def keep_first(attr):
            if attr.group(1) in seen:
                return ""
            seen.add(attr.group(1))
            return attr.group(0)
        return match.group(1) + ATTR_IN_STYLEABLE.sub(keep_first, match.group(2)) + match.group(3)
    return STYLEABLE.sub(dedupe, text)


def expand_macros(text, macros):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)


def copy_res(aar, dest):
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not names:
            return False
        texts = {}
        macros = {}
        for name in names:
            data = z.read(name)
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                for m in MACRO.finditer(text):
                    macros[m.group(1)] = m.group(2)
                texts[name] = text
            else:
                out = os.path.join(dest, name)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(data)
        for name, text in texts.items():
            folder = name.split("/")[1]
            if folder.startswith("values"):
                text = rewrite_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            text = expand_macros(text, macros)
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)
    return True


def run(cmd):
    result = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout)
        sys.exit("aapt failed: " + " ".join(cmd[:3]))


def main():
    base, target = sys.argv[1], sys.argv[2]
    aars = sorted(os.path.join(target, "aars", n) for n in os.listdir(os.path.join(target, "aars"))
                  if n.endswith(".aar"))
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    res_root = os.path.join(target, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs = []
    extra_packages = []
    for aar in aars:
        is_test = os.path.basename(aar).startswith("androidx.test.")
        package = library_package(aar)
        reads_own_r = unpack_classes(aar, test_classes if is_test else classes, package)
        if is_test:
            continue
        dest = os.path.join(res_root, os.path.basename(aar)[:-4])
        if copy_res(aar, dest):
            res_dirs.append(os.path.join(dest, "res"))
        if reads_own_r:
            extra_packages.append(package)

    framework_extra = os.path.join(target, "framework-extra.apk")
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(base, "build/framework-extra/AndroidManifest.xml"),
         "-S", os.path.join(base, "build/framework-extra/res"), "-I", FRAMEWORK, "-F", framework_extra])

    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-I", framework_extra,
           "-S", os.path.join(base, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-F", os.path.join(target, "res.apk"), "-m", "-J", r_dir,
            "--extra-packages", ":".join(sorted(set(extra_packages)))]
    run(cmd)
    for r in COMMITTED_R:
        path = os.path.join(r_dir, r)
        if os.path.exists(path):
            os.remove(path)
    sources = [os.path.join(d, f) for d, _, files in os.walk(r_dir) for f in files if f == "R.java"]
    subprocess.run(["javac", "-nowarn", "-d", classes] + sources, check=True)
    os.makedirs(os.path.join(target, "assets"), exist_ok=True)


if __name__ == "__main__":
    main()
