#!/usr/bin/env python3
"""Build preparation, run by Maven at generate-sources (pom.xml), from the project's root.

1. Each AAR that Maven copied into target/aar-files is unpacked into target/aar/<artifact>/ and gives its classes.jar and libs/*.jar to
   target/classes, and its res/ to aapt (aapt2's `<id name=".."/>` rewritten for aapt v1).
2. aapt builds R (the app's com.meldatro.R and one R per library package) into target/generated-sources/r
   and the resource package target/resources.ap_ from src/main/res and the AARs' res.
3. The sources that build are src/main/java and stubs/java less the paths in excluded-sources.txt
   (one path or glob a line, `#` starts a reason); they are copied to target/app-src, which the Kotlin and Java compilers read.
4. Robolectric finds the resources through com/android/tools/test_config.properties.
"""
import fnmatch
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
# Arguments (pom.xml): the build folder and the exclusion list.
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aar')
CLASSES = os.path.join(TARGET, 'classes')
R_SRC = os.path.join(TARGET, 'generated-sources', 'r')
APP_SRC = os.path.join(TARGET, 'app-src')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.meldatro'
# Library R packages that the code names but no AAR manifest gives.
EXTRA_PACKAGES = ['com.github.brivelio']
SOURCE_ROOTS = [os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs', 'java')]
EXCLUDED = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(ROOT, 'excluded-sources.txt')


def fix_aar_res(res):
    """Rewrites what aapt2 takes and aapt v1 refuses: `<id name>`, `<macro>` (inlined where used),
    a fraction written as `<dimen>`, formats given again to android: attributes inside a declare-styleable, and ids that a layout uses
    before another file declares them."""
    # Debian's framework-res predates API 31: resources only for v31 and later are left out.
    for folder in glob.glob(os.path.join(res, '*')):
        m = re.search(r'-v(\d+)', os.path.basename(folder))
        if m and int(m.group(1)) >= 31:
            shutil.rmtree(folder)
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    macros = {}
    for path in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
            macros[name] = value.strip()

    def macro(m):
        value = macros[m.group(1)]
        while value.startswith('@macro/'):
            value = macros[value[len('@macro/'):]]
        return value

    for path in files:
        text = open(path, encoding='utf-8').read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', fixed)
        fixed = re.sub(r'@macro/([\w.]+)', macro, fixed)
        fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
        fixed = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', fixed)
        # android:lStar (API 31) is read through its app twin `lStar`; R gets the android_ name back.
        fixed = re.sub(r'\s*<attr name="android:lStar"/>', '', fixed)
        if '/values' not in path:
            fixed = fixed.replace('"@id/', '"@+id/')
        if fixed != text:
            open(path, 'w', encoding='utf-8').write(fixed)


def unpack_aar_classes():
    packages, res_dirs, symbols = [], [], {}
    for aar_file in glob.glob(os.path.join(TARGET, 'aar-files', '*.aar')):
        dest = os.path.join(AARS, os.path.basename(aar_file)[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar_file) as z:
                z.extractall(dest)
    # Each stamp lists the files its AAR gave, so that classes left from earlier compiles can be told apart.
    stamp_dir = os.path.join(TARGET, 'aar-stamps-3')
    os.makedirs(stamp_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(AARS, '*'))):
        name = os.path.basename(aar)
        stamp = os.path.join(stamp_dir, name)
        if not os.path.exists(stamp):
            extracted = []
            for jar in [os.path.join(aar, 'classes.jar')] + glob.glob(os.path.join(aar, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            # Kotlin finds libraries' top-level functions through their .kotlin_module files.
                            if member.endswith(('.class', '.kotlin_module')):
                                z.extract(member, CLASSES)
                                extracted.append(member + '\n')
            fix_aar_res(os.path.join(aar, 'res'))
            open(stamp, 'w').writelines(extracted)
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
            r_txt = os.path.join(aar, 'R.txt')
            names = symbols.setdefault(m.group(1), set()) if m else set()
            if os.path.exists(r_txt):
                for line in open(r_txt, encoding='utf-8'):
                    parts = line.split()
                    if len(parts) >= 3:
                        names.add((parts[1], parts[2]))
        res = os.path.join(aar, 'res')
        # The old support library (28.0.0) is only there for SmartRefreshLayout's classes; its res clash with AndroidX.
        if os.path.isdir(res) and os.listdir(res) and not name.endswith('-28.0.0'):
            res_dirs.append(res)
    return packages, res_dirs, symbols


def run_aapt(packages, res_dirs, symbols):
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC)
    extra = [p for p in packages + EXTRA_PACKAGES if p != APP_PACKAGE]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', RES]
    for res in res_dirs:
        cmd += ['-S', res]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['-I', FRAMEWORK, '-J', R_SRC, '--extra-packages', ':'.join(extra),
            '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    for r_java in glob.glob(os.path.join(R_SRC, '**', 'R.java'), recursive=True):
        text = open(r_java, encoding='utf-8').read()
        text = re.sub(r'(public static final int (\w+)_lStar\s*=\s*(\d+);)',
                      r'\1\n        public static final int \2_android_lStar=\3;', text)
        package = os.path.relpath(os.path.dirname(r_java), R_SRC).replace(os.sep, '.')
        open(r_java, 'w', encoding='utf-8').write(shrink_r(text, symbols.get(package)))


def shrink_r(text, allowed):
    """Drops aapt's comments and, for a library package, every field that its R.txt does not name."""
    text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
    if allowed is None:
        return text
    out, cls, skipping = [], None, False
    for line in text.splitlines():
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cls = m.group(1)
        f = re.match(r'\s*public static final int(?:\[\])? (\w+)\s*=', line)
        if f:
            skipping = (cls, f.group(1)) not in allowed
        if not skipping and line.strip():
            out.append(line)
        if skipping and line.rstrip().endswith(';'):
            skipping = False
    return '\n'.join(out) + '\n'


def excluded_patterns():
    if not os.path.exists(EXCLUDED):
        return []
    patterns = []
    for line in open(EXCLUDED, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            patterns.append(line)
    return patterns


def copy_sources():
    patterns = excluded_patterns()
    exact = {p for p in patterns if not any(c in p for c in '*?[')}
    globs = [p for p in patterns if p not in exact]
    shutil.rmtree(APP_SRC, ignore_errors=True)
    count, origins = 0, []
    for src_root in SOURCE_ROOTS:
        for dirpath, _, files in os.walk(src_root):
            for f in files:
                if not f.endswith(('.kt', '.java')):
                    continue
                path = os.path.join(dirpath, f)
                rel = os.path.relpath(path, ROOT)
                if rel in exact or any(fnmatch.fnmatch(rel, g) for g in globs):
                    continue
                # Kotlin finds Java sources by package folders, so each keeps its path under its source root.
                dest_rel = os.path.relpath(path, src_root)
                dest = os.path.join(APP_SRC, dest_rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(path, dest)
                origins.append(f'{dest_rel}\t{rel}\n')
                count += 1
    with open(os.path.join(TARGET, 'app-src-origins.tsv'), 'w', encoding='utf-8') as f:
        f.writelines(origins)
    print(f'prepare: {count} source files in the build, {len(patterns)} exclusion lines')


def remove_stale_classes():
    """Drops classes compiled earlier from sources that are now out of the build, so nothing resolves against them."""
    kept = set()
    for stamp in glob.glob(os.path.join(TARGET, 'aar-stamps-3', '*')):
        kept.update(os.path.normpath(line.strip()) for line in open(stamp, encoding='utf-8'))
    for dirpath, _, files in os.walk(CLASSES):
        for f in files:
            path = os.path.join(dirpath, f)
            if f.endswith('.class') and os.path.relpath(path, CLASSES) not in kept:
                os.remove(path)


def write_test_config():
    path = os.path.join(CLASSES, 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(f'android_resource_apk={os.path.join(TARGET, "resources.ap_")}\n')
        f.write(f'android_merged_manifest={MANIFEST}\n')
        f.write(f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    os.makedirs(CLASSES, exist_ok=True)
    pkgs, dirs, syms = unpack_aar_classes()
    # PREPARE_RES_ONLY: only aapt again, for a resource edit tried against classes compiled before.
    if not os.environ.get('PREPARE_RES_ONLY'):
        remove_stale_classes()
    run_aapt(pkgs, dirs, syms)
    if not os.environ.get('PREPARE_RES_ONLY'):
        copy_sources()
    write_test_config()
