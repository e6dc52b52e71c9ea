#!/usr/bin/env python3
"""Android part of the Maven build, run by exec-maven-plugin in generate-sources.

Maven puts no AAR on a class path, so this unpacks each AAR that dependency:copy-dependencies left
in target/aarfiles: its classes.jar (and libs/*.jar) into target/classes (androidx.test ones into
target/test-classes), its res/ into target/aar-res/. Debian's aapt then makes R for the app and for
every library package and packages resources and assets (target/assets: src/main/assets and
dictionary.db made from src/main/sql/dictionary.sql) into target/resources.ap_, which Robolectric
loads through target/test-classes/com/android/tools/test_config.properties.
"""
import glob
import io
import os
import re
import shutil
import sqlite3
import subprocess
import sys
import zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
framework = "/usr/share/android-framework-res/framework-res.apk"


def unpack_jar(data, into):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if not entry.endswith("/"):
                jar.extract(entry, into)


def fix_values(path):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    fixed = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    fixed = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)', r"\1\2", fixed)
    fixed = re.sub(r'(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"', r"\1", fixed)
    if fixed != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(fixed)


def declare_ids(res):
    """aapt v1 wants an id declared before a layout uses @id/x; declare every @+id of the library."""
    used, declared = set(), set()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        used.update(re.findall(r'@\+id/([\w.]+)', text))
        declared.update(re.findall(r'<item\s+type="id"\s+name="([\w.]+)"', text))
        declared.update(re.findall(r'<item\s+name="([\w.]+)"\s+type="id"', text))
    wanted = sorted(used - declared)
    if wanted:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "aar_ids.xml"), "w", encoding="utf-8") as f:
            f.write("<resources>\n")
            f.writelines('  <item type="id" name="%s"/>\n' % name for name in wanted)
            f.write("</resources>\n")


res_dirs, packages = [], []
shutil.rmtree(os.path.join(target, "aar-res"), ignore_errors=True)
for aar in sorted(glob.glob(os.path.join(target, "aarfiles", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    classes = os.path.join(target, "test-classes" if name.startswith("androidx.test") else "classes")
    res = os.path.join(target, "aar-res", name, "res")
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                unpack_jar(z.read(entry), classes)
            elif entry.startswith("res/") and not entry.endswith("/"):
                z.extract(entry, os.path.dirname(res))
            elif entry == "AndroidManifest.xml":
                found = re.search(r'package="([\w.]+)"', z.read(entry).decode("utf-8"))
                if found and found.group(1) not in packages:
                    packages.append(found.group(1))
    if os.path.isdir(res):
        for values in glob.glob(os.path.join(res, "values*", "*.xml")):
            fix_values(values)
        declare_ids(res)
        res_dirs.append(res)

# The app's assets, with dictionary.db made from its SQL script.
assets = os.path.join(target, "assets")
shutil.rmtree(assets, ignore_errors=True)
shutil.copytree(os.path.join(base, "src/main/assets"), assets)
with open(os.path.join(base, "src/main/sql/dictionary.sql"), encoding="utf-8") as f:
    database = sqlite3.connect(os.path.join(assets, "dictionary.db"))
    database.executescript(f.read())
    database.close()

r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(r_dir, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(base, "src/main/res")]
for res in res_dirs:
    command += ["-S", res]
command += ["-A", assets, "-I", framework, "-J", r_dir,
            "-F", os.path.join(target, "resources.ap_"), "--extra-packages", ":".join(packages)]
subprocess.run(command, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_merged_manifest=%s/src/main/AndroidManifest.xml\n" % base)
    f.write("android_merged_assets=%s\n" % assets)
    f.write("android_resource_apk=%s/resources.ap_\n" % target)
    f.write("android_custom_package=com.draviren.diary.lten\n")
