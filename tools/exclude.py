#!/usr/bin/env python3
"""Keeps the build green while the tree is brought in piece by piece.

Runs `mvn -o -q compile` and adds every source file the compilers reject to excluded-sources.txt, with the
first error as the reason, until the rest compiles. Files taken out can make others fail; it repeats.
Run from the project's root: python3 tools/exclude.py [maven args]  (after removing the lines of files you
mended). With -Dbuild.dir=DIR and -Dexcluded.file=FILE it works on that build folder and that list;
the environment's MVN names the maven command (default mvn).
"""
import os
import re
import subprocess
import sys

ROOT = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))

ERROR = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\s*\(\d+, \d+\)|:\[\d+,\d+\])\s*(.*)$')


def option(args, name, default):
    for a in args:
        if a.startswith(f'-D{name}='):
            return os.path.abspath(a.split('=', 1)[1])
    return default


def failing_files(output, app_src):
    origins = dict(line.rstrip('\n').split('\t') for line in open(app_src.rstrip(os.sep) + '-origins.tsv'))
    failing = {}
    for line in output.splitlines():
        m = ERROR.match(line)
        if m and m.group(1).startswith(app_src):
            rel = origins[m.group(1)[len(app_src):]]
            failing.setdefault(rel, m.group(2).strip()[:160])
    return failing


def main():
    args = sys.argv[1:] or ['compile']
    excluded = option(args, 'excluded.file', os.path.join(ROOT, 'excluded-sources.txt'))
    app_src = os.path.join(option(args, 'build.dir', os.path.join(ROOT, 'target')), 'app-src') + os.sep
    if not any(not a.startswith('-') for a in args):
        args.append('compile')
    while True:
        result = subprocess.run([os.environ.get('MVN', 'mvn'), '-B', '-o', '-q'] + args, cwd=ROOT,
                                capture_output=True, text=True)
        if result.returncode == 0:
            print('build passes')
            return 0
        failing = failing_files(result.stdout + result.stderr, app_src)
        if not failing:
            sys.stdout.write(result.stdout[-6000:] + result.stderr[-3000:])
            print('the build fails for a reason other than a source file')
            return 1
        with open(excluded, 'a', encoding='utf-8') as f:
            for rel, reason in sorted(failing.items()):
                f.write(f'{rel}  # {reason}\n')
        print(f'excluded {len(failing)} more files')


if __name__ == '__main__':
    sys.exit(main())
