#!/usr/bin/env python3
"""Lays out the sources that the build compiles (called by exec-maven-plugin in generate-sources).

Every file under the source roots is linked into --out, except the paths listed in
tools/left-out.txt (one path a line, relative to the project root; '#' starts a comment).
That list holds the files that do not compile yet; it only shrinks.
"""
import argparse
import os
import shutil
import sys


def read_left_out(path):
    left = set()
    if os.path.isfile(path):
        with open(path, encoding="utf-8") as f:
            for line in f:
                line = line.split("#", 1)[0].strip()
                if line:
                    left.add(line)
    return left


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--base", required=True)
    ap.add_argument("--left-out", required=True)
    ap.add_argument("--out", required=True)
    ap.add_argument("roots", nargs="+", help="source roots, relative to --base")
    args = ap.parse_args()

    left = read_left_out(args.left_out)
    shutil.rmtree(args.out, ignore_errors=True)
    taken = skipped = 0
    for root in args.roots:
        top = os.path.join(args.base, root)
        for dirpath, _dirs, files in os.walk(top):
            for fn in files:
                if not fn.endswith((".java", ".kt")):
                    continue
                src = os.path.join(dirpath, fn)
                rel = os.path.relpath(src, args.base)
                if rel in left:
                    skipped += 1
                    continue
                dst = os.path.join(args.out, root.replace("/", "_"), os.path.relpath(src, top))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.abspath(src), dst)
                taken += 1
    print("[select_sources] %d files in the build, %d left out" % (taken, skipped), flush=True)
    return 0


if __name__ == "__main__":
    sys.exit(main())
