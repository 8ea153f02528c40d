/*
 * Holds one content entry as ten mutable fields, each with a getter and setter, plus a toString
 * that prints them all. Nothing is validated, so unset strings stay null and unset ints stay 0.
 */
package com.elrivio.tederen.activity.xiaoZhu.modle;

public class AddhuatiDetailsModle {

    private String TextType;
    private String File;
    private String FileName;
    private String Text;
    private String Title;
    /**
     * Type and Id are plain ints, so an entry that was never filled in reports 0 rather than null,
     * and callers cannot tell an unset value from a real 0.
     */
    private int Type;
    private String Author;
    private String Content;
    private int Id;
    private String CreatedData;


    public String getTextType() {
        return TextType;
    }

    public void setTextType(String textType) {
        TextType = textType;
    }


    public String getFile() {
        return File;
    }

    public void setFile(String file) {
        File = file;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCreatedData() {
        return CreatedData;
    }

    public void setCreatedData(String createdData) {
        CreatedData = createdData;
    }


    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not, and a null string prints as
        // null inside the quotes. For example, an entry with only Title "A" and Id 5 set gives
        // TextType='null', ..., Title='A', Type=0, ..., Id=5, CreatedData='null'.
        return "AddhuatiDetailsModle{" +
                "TextType='" + TextType + '\'' +
                ", File='" + File + '\'' +
                ", FileName='" + FileName + '\'' +
                ", Text='" + Text + '\'' +
                ", Title='" + Title + '\'' +
                ", Type=" + Type +
                ", Author='" + Author + '\'' +
                ", Content='" + Content + '\'' +
                ", Id=" + Id +
                ", CreatedData='" + CreatedData + '\'' +
                '}';
    }
}
