/*
 * Rewrites fastlane/FastfileTemp in place, replacing each line whose trimmed text starts with
 * "app" by an app entry holding an empty string, and copying every other line unchanged.
 */
package co.tallato.acknowledgements

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter

class Test {

    fun testing(){
        val input = File("fastlane/FastfileTemp")
        val output = File("fastlane/FastfileTemp")
        // The whole file is read into memory first, because the FileWriter opened on the next line
        // truncates the same file.
        val reader = BufferedReader( input.readText().reader())
        val writer = BufferedWriter( FileWriter(output))
        val lineSeparator = System.getProperty("line.separator")

        var currentLine: String?
        while (true) {
            currentLine = reader.readLine() ?: break
            val trimmedLine = currentLine.trim { it <= ' ' }
            if ( trimmedLine.startsWith("app")){
                writer.write("app: \"\"," + lineSeparator)
            }else{
                writer.write(currentLine + lineSeparator)
            }



        }
        reader.close()
        writer.close()
    }
}
