#!/usr/bin/env python3
"""Keeps left-out.txt to the first-commit sources that do not compile yet.

Runs `mvn compile` and adds each source that the Kotlin compiler or javac reports an error in,
until the build compiles. With --retry it starts again from an empty list, so that what compiles
now comes back into the build. Only first-commit sources under src/main/java are listed; an error
anywhere else (stubs/java, res, the build) stops it.

New files listed in pending.txt stay out of the build and off the list.

Usage: build-tools/left-out.py [--retry] [--build-dir DIR] [--list FILE]"""
import argparse
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'left-out.txt')
PENDING = os.path.join(ROOT, 'pending.txt')
HEADER = ('# First-commit sources that do not compile yet: build-tools/prepare.sh leaves them out of the\n'
          '# build. build-tools/left-out.py keeps this list; README.md says what blocks them.\n')
ERROR = re.compile(r'^\[ERROR\] (/\S+?\.(?:kt|java))(?::| )')


def read_list(path):
    if not os.path.exists(path):
        return set()
    with open(path) as f:
        return {l.strip() for l in f if l.strip() and not l.startswith('#')}


def write_list(paths, path):
    with open(path, 'w') as f:
        f.write(HEADER)
        for p in sorted(paths):
            f.write(p + '\n')


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--retry', action='store_true')
    ap.add_argument('--build-dir', default=os.path.join(ROOT, 'target'))
    ap.add_argument('--list', default=LIST, help='the list to write (default left-out.txt)')
    args = ap.parse_args()
    build = os.path.abspath(args.build_dir)
    gen = os.path.join(build, 'gen-src') + '/'
    left = set() if args.retry else read_list(args.list)
    pending = read_list(PENDING)
    os.makedirs(build, exist_ok=True)
    full = os.path.join(build, 'left-out-full.txt')
    round_no = 0
    while True:
        write_list(left, args.list)
        write_list(left | pending, full)
        round_no += 1
        run = subprocess.run(['mvn', '-B', '-q', 'compile', '-Dbuild.dir=' + build, '-Dleft.out=' + full],
                             cwd=ROOT, capture_output=True, text=True)
        if run.returncode == 0:
            print(f'round {round_no}: compiles; {len(left)} left out')
            return 0
        failed = set()
        for line in run.stdout.splitlines():
            m = ERROR.match(line)
            if m and m.group(1).startswith(gen):
                rel = 'src/main/java/' + m.group(1)[len(gen):]
                if os.path.exists(os.path.join(ROOT, rel)):
                    failed.add(rel)
                else:
                    print('error outside the first commit\'s sources: ' + line)
                    return 1
        if not failed:
            sys.stdout.write(run.stdout[-5000:])
            print('the build fails for a reason that no source is named for')
            return 1
        left |= failed
        print(f'round {round_no}: {len(failed)} more left out, {len(left)} in all', flush=True)


sys.exit(main())
