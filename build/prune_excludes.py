#!/usr/bin/env python3
"""Works out the build list anew: from BASE (its lines above "# waiting"), compiles, leaves out every file with an
error (a failing stub file leaves out its stub folder), and repeats until the build is green; writes OUT.
usage: python3 build/prune_excludes.py REPO BASE OUT   (then copy OUT to build-excludes.txt)"""
import os, re, subprocess, sys
repo, base, out = sys.argv[1:4]
lines = []
for l in open(base):
    if l.startswith("# waiting"):
        break  # the waiting list is worked out anew
    lines.append(l.rstrip("\n"))
extra = []
env = dict(os.environ, BUILD_EXCLUDES=out, MAVEN_OPTS="-Xmx6g")
rx_k = re.compile(r"file://.*?/target/build-src/([^:]+\.(?:kt|java)):\d+")
rx_j = re.compile(r"/target/build-src/([^:\s]+\.(?:java|kt)):\[\d+")
rx_crash = re.compile(r"While analysing .*?/target/build-src/([^:]+\.(?:kt|java))")
for rnd in range(60):
    open(out, "w").write("\n".join(lines + ["# waiting for classes or members still missing"] + sorted(set(extra))) + "\n")
    r = subprocess.run(["mvn", "-q", "-o", "-Dkotlin.compiler.daemon=false", "compile"], cwd=repo, env=env, capture_output=True, text=True)
    log = r.stdout + r.stderr
    if r.returncode == 0:
        print("green after", rnd, "rounds;", len(set(extra)), "files excluded"); break
    with open(out + ".errors", "a") as errs:  # every round's errors, Java ones included
        errs.write("".join("round %d %s\n" % (rnd, l) for l in log.splitlines() if "ERROR" in l and "build-src" in l))
    bad = set(rx_k.findall(log)) | set(rx_j.findall(log)) | set(rx_crash.findall(log))
    bad = {b for b in bad if not b.startswith(("androidx/", "app/dallatra/com/R.java"))}
    if not bad:
        print(log[-3000:]); sys.exit("no file to blame")
    # stub folders are excluded whole
    srcs = {b for b in bad if os.path.exists(os.path.join(repo, "src/main/java", b))}
    for b in bad - srcs:  # a stub file: leave its whole stub folder out
        for lib in os.listdir(os.path.join(repo, "stubs")):
            if os.path.exists(os.path.join(repo, "stubs", lib, b)):
                srcs.add("stubs/%s/" % lib)
    if not srcs:
        print(log[-3000:]); sys.exit("only stub errors")
    extra += sorted(srcs)
    print("round", rnd, "excluded", len(srcs), "total", len(set(extra)), flush=True)
