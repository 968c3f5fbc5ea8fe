#!/usr/bin/env python3
"""Rewrites a Kotlin compiler plugin built for kotlin-compiler-embeddable (IntelliJ classes
relocated under org.jetbrains.kotlin.com.intellij) so that it loads in kotlin-maven-plugin,
which runs the plain kotlin-compiler (IntelliJ classes under com.intellij).
Usage: unshade.py IN.jar OUT.jar"""
import struct, sys, zipfile

SWAPS = [(b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/'),
         (b'org.jetbrains.kotlin.com.intellij.', b'com.intellij.')]

def fix(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, n = 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln]
            for a, b in SWAPS:
                s = s.replace(a, b)
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            i += 3 + ln
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5,
                    15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                n += 1
        n += 1
    return bytes(out + data[i:])

with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], 'w', zipfile.ZIP_DEFLATED) as dst:
    for item in src.infolist():
        body = src.read(item.filename)
        if item.filename.endswith('.class'):
            body = fix(body)
        dst.writestr(item, body)
