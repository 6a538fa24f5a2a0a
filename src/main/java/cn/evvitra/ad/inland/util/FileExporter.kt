/*
 * Writes rows of pipe-delimited strings to a file, either as CSV text or as a one-sheet Excel
 * workbook built with the jxl library. Both entry points create the target directory when it is
 * missing and put an optional header row first. They then split each data string on "|", so each
 * piece becomes one column. Each returns the written File on success and null when writing fails,
 * so callers must check the result.
 */
package cn.evvitra.ad.inland.util

import java.io.File
import java.io.FileWriter
import java.io.IOException

import jxl.Workbook
import jxl.format.Alignment
import jxl.format.VerticalAlignment
import jxl.write.Label
import jxl.write.WritableCellFormat
import jxl.write.WritableFont
import jxl.write.WritableWorkbook
import jxl.write.WriteException

object FileExporter {
    // 生成CSV
    fun createCSV(path: String, fileName: String, headers: List<String>, data: List<String>): File? {
        val targetDir = File(path)
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        val targetFile = File(targetDir, fileName)
        try {
            // Opening with append false replaces any existing file; use closes the writer even
            // when a write throws, and the catch turns any failure into null.
            FileWriter(targetFile, false).use { fileWriter ->
                if (headers.isNotEmpty()) {
                    //写入表头
                    fileWriter.write(headers.joinToString(","))
                    fileWriter.write("\n")
                }
                //写入数据
                data.forEach {
                    // Each piece is escaped on its own, so the row a|b,c is written as a,"b,c".
                    fileWriter.write(it.split("|").joinToString(",") { value -> csvField(value) })
                    fileWriter.write("\n")
                }
                fileWriter.flush()
            }
            return targetFile
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Quotes a field only when it holds a comma, a quote or a line break, and doubles inner
     * quotes: a"b becomes "a""b".
     */
    private fun csvField(value: String): String =
        if (value.contains(',') || value.contains('"') || value.contains('\n') || value.contains('\r')) {
            "\"" + value.replace("\"", "\"\"") + "\""
        } else {
            value
        }

    // 生成Excel
    fun createExcel(path: String, fileName: String, headers: List<String>, data: List<String>): File? {
        val targetDir = File(path)
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        val targetFile = File(targetDir, fileName)
        var workbook: WritableWorkbook? = null
        try {
            workbook = Workbook.createWorkbook(targetFile);
            val sheet = workbook.createSheet("Sheet1", 0);
            // row counts the sheet rows already used. With headers it becomes 1 before the loop,
            // so headers land on row 0 and data starts on row 1; without headers, data starts on
            // row 0.
            var row = 0
            //写入表头
            if (headers.isNotEmpty()) {
                row++
                val headerFont = WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD)
                val headerCellFormat = WritableCellFormat(headerFont).apply {
                    alignment = Alignment.CENTRE
                    verticalAlignment = VerticalAlignment.CENTRE
                }
                for (i in headers.indices) {
                    //从 左到右，从上至下
                    //addCell(列,行，值)
                    sheet.addCell(Label(i, row - 1, headers[i], headerCellFormat))
                    // Width 20 is set only for columns that have a header.
                    sheet.setColumnView(i, 20)
                }
            }
            //写入数据
            val cellFormat = WritableCellFormat(WritableFont(WritableFont.ARIAL, 10)).apply {
                alignment = Alignment.LEFT
                verticalAlignment = VerticalAlignment.CENTRE
            }
            data.forEach {
                val item = it.split("|")
                item.forEachIndexed { index, value ->
                    sheet.addCell(Label(index, row, value, cellFormat))
                }
                row++
            }
            workbook.write();
            workbook.close();
            // Clearing the reference keeps the finally block from closing the workbook a second
            // time.
            workbook = null
            return targetFile
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: WriteException) {
            e.printStackTrace()
        } finally {
            try {
                workbook?.close()
            } catch (e: Exception) {
            }
        }
        return null
    }
}
