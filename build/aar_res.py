"""Rewrites the AARs' resources, made for aapt2, into the forms that Debian's aapt (aapt1) reads:
<id> tags and fraction or unitless <dimen>s become <item>s, material's <macro> values are put in place of their
@macro/ references, ids are declared where layouts use them, android: attributes take no format,
attributes repeated in one declare-styleable are kept once, and the folders for Android 11 and
later and the android: attributes that Android 10 lacks are left out.

    python3 aar_res.py TARGET_DIR FRAMEWORK_RES_APK"""
import glob
import re
import shutil
import subprocess
import sys

target = sys.argv[1]
# Debian's framework-res is Android 10's: folders for later versions name what it lacks.
for folder in glob.glob(target + '/aar/*/res/*-v3[0-9]*'):
    shutil.rmtree(folder)
dump = subprocess.run(['aapt', 'dump', 'resources', sys.argv[2]], capture_output=True, text=True).stdout
known = set(re.findall(r'android:attr/(\w+)', dump))
files = glob.glob(target + '/aar/*/res/*/*.xml')
macros = {}
for path in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path).read()):
        macros[name] = value.strip()
for path in files:
    text = original = open(path).read()
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<attr format="[^"]+" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    if '/layout' in path:
        text = text.replace('"@id/', '"@+id/')
    for _ in range(3):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)

    def single(m):
        seen = set()
        def keep(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'\s*<attr name="([^"]+)"\s*/>', keep, m.group(0))
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', single, text, flags=re.S)
    if text != original:
        open(path, 'w').write(text)
