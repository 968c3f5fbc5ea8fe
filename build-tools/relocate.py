#!/usr/bin/env python3
"""Renames classes that a jar's class files refer to, in their constant pools (class, descriptor
and string entries alike), and writes the result as a new jar.

  kotlin-plugin: a Kotlin compiler plugin built for kotlin-compiler-embeddable (IntelliJ classes
      under org.jetbrains.kotlin.com.intellij) made to load in kotlin-maven-plugin, which runs the
      plain kotlin-compiler (IntelliJ classes under com.intellij).
  jetify: a library built against the old support library (android.support.*) made to use the
      AndroidX classes that the app has, as Android's jetifier does.

Usage: relocate.py kotlin-plugin|jetify IN.jar OUT.jar"""
import struct
import sys
import zipfile

KOTLIN_PLUGIN = [('org/jetbrains/kotlin/com/intellij/', 'com/intellij/')]
JETIFY = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/content/res/ResourcesCompat', 'androidx/core/content/res/ResourcesCompat'),
    ('android/support/v4/graphics/ColorUtils', 'androidx/core/graphics/ColorUtils'),
    ('android/support/v4/graphics/drawable/DrawableCompat', 'androidx/core/graphics/drawable/DrawableCompat'),
    ('android/support/v4/util/SimpleArrayMap', 'androidx/collection/SimpleArrayMap'),
    ('android/support/v4/view/animation/PathInterpolatorCompat', 'androidx/core/view/animation/PathInterpolatorCompat'),
    ('android/support/v4/view/MotionEventCompat', 'androidx/core/view/MotionEventCompat'),
    ('android/support/v4/view/VelocityTrackerCompat', 'androidx/core/view/VelocityTrackerCompat'),
    ('android/support/v4/view/ViewCompat', 'androidx/core/view/ViewCompat'),
    ('android/support/v4/widget/ScrollerCompat', 'androidx/core/widget/ScrollerCompat'),
    ('android/support/v7/app/ActionBar', 'androidx/appcompat/app/ActionBar'),
    ('android/support/v7/app/AppCompatActivity', 'androidx/appcompat/app/AppCompatActivity'),
    ('android/support/v7/widget/AppCompatEditText', 'androidx/appcompat/widget/AppCompatEditText'),
    ('android/support/v7/widget/GridLayoutManager', 'androidx/recyclerview/widget/GridLayoutManager'),
    ('android/support/v7/widget/LinearLayoutManager', 'androidx/recyclerview/widget/LinearLayoutManager'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v7/widget/TintTypedArray', 'androidx/appcompat/widget/TintTypedArray'),
    ('android/support/v7/widget/Toolbar', 'androidx/appcompat/widget/Toolbar'),
]


def swaps(mode):
    pairs = KOTLIN_PLUGIN if mode == 'kotlin-plugin' else JETIFY
    out = []
    for a, b in pairs:
        out.append((a.encode(), b.encode()))
        out.append((a.replace('/', '.').encode(), b.replace('/', '.').encode()))
    return out


def fix(data, pairs):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, n = 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln]
            for a, b in pairs:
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


def main():
    mode, src_path, dst_path = sys.argv[1:4]
    pairs = swaps(mode)
    with zipfile.ZipFile(src_path) as src, zipfile.ZipFile(dst_path, 'w', zipfile.ZIP_DEFLATED) as dst:
        for item in src.infolist():
            body = src.read(item.filename)
            if item.filename.endswith('.class'):
                body = fix(body, pairs)
            dst.writestr(item, body)


main()
