package unnamed;

import java.util.Date;

public final class SummarySection extends ForwardingSource {

    public static final String EMPTY_TEXT = "";

    /**
     * Return the created date converted to a file time.
     * @return 0 if there is no created property.
     */
    public long getCreatedFileTime() {
        Date date = (Date) (Date)this.getProperty((int) 10);
        if (date == null) {
            return 0L;
        }
        return FileTimeUtil.toFileTime(date);
    }

    /**
     * Return the document's description.
     */
    public String getDescription() {
        return (String) (String)this.getProperty((int) 5);
    }

    /**
     * Clear the last saved date and time.
     */
    public void clearSaved() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(13L);
    }

    /**
     * Return the number of characters.
     */
    public int getCharacterCount() {
        return getIntProperty((int) 16);
    }

    /**
     * Set the date and time that the file was saved.
     * @param lastSaveDateTime Date to set
     */
    public void setSaved(Date lastSaveDateTime) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 13, 64L, (Object) lastSaveDateTime); 
    }

    /**
     * Return the document's category.
     */
    public String getCategory() {
        return (String) (String)this.getProperty((int) 6);
    }

    /**
     * Set the document's keywords.
     * @param keywords Keywords
     */
    public void setKeywords(String keywords) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 7, keywords);
    }

    /**
     * Clear the document's title.
     */
    public void clearTitle() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(3L);
    }

    /**
     * Return the date and time that the file was last printed.
     */
    public Date getLastPrinted() {
        return (Date) (Date) this.getProperty((int) 11);
    }

    /**
     * Set the date and time that the file was created.
     * @param fileTime File time to convert into the date.
     */
    public void setCreatedFileTime(long fileTime) {
         Date d = FileTimeUtil.fromFileTime(fileTime);
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 10, 64L, (Object) d);
    
    }

    /**
     * Clear the number of characters.
     */
    public void clearCharacters() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(16L);
    }

    /**
     * Clear the last modified date and time.
     */
    public void clearModified() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(12L);
    }

    /**
     * Clear the revision number.
     */
    public void clearRevision() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(18L);
    }

    /**
     * Set the image data for the thumbnail.
     * @param propertyData Data to set
     */
    public void setThumbnail(byte[] propertyData) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 17, (long) 0x1e, (Object) propertyData);
    }

    /**
     * Clear the number of pages.
     */
    public void clearPages() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(14L);
    }

    /**
     * Clear the document's author.
     */
    public void clearAuthor() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(2L);
    }

    /**
     * Clear the byte count.
     */
    public void clearCount() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(19L);
    }

    /**
     * Clear the document's description.
     */
    public void clearDescription() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(5L);
    }

    /**
     * Set the document's title.
     * @param title Title
     */
    public void setTitle(String title) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 3, title);
    }

    /**
     * Return the key words.
     */
    public String getKeywords() {
        return (String) (String)this.getProperty(7);
    }

    /**
     * Clear the company.
     */
    public void clearCompany() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(8L);
    }

    /**
     * Return the image data for the thumbnail.
     *
     * @return Image data
     */
    public byte[] getThumbnail() {
        return (byte[])(byte[])this.getProperty(17);
    }

    /**
     * Return the number of the current revision.
     */
    public String getRevision() {
        return (String)(String)this.getProperty(18);
    }

    /**
     * Return the byte count.
     */
    public int getCount() {
        return (int)(int)this.getIntProperty((int) 19);
    }

    /**
     * Set the number of words.
     * @param numWords Number of words to set
     */
    public void setWords(int numWords) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 15, numWords);
    }

    /**
     * Clear the thumbnail image data.
     */
    public void clearThumbnail() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(17L);
    }

    /**
     * Return the company.
     */
    public String getCompany() {
        return (String) (String)this.getProperty((int) 8);
    }

    /**
     * Return the number of pages.
     */
    public int getPages() {
        return (int)(int)this.getIntProperty((int) 14);
    }

    /**
     * Set the document's comments.
     * @param comments Comments to set
     */
    public void setComments(String comments) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 4, comments);
    }

    /**
     * Return the date and time that the file was last saved.
     */
    public Date getSaved() {
        return (Date) (Date) this.getProperty((int) 13);
    }

    /**
     * Clear the last printed date and time.
     */
    public void clearLastPrinted() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(11L);
    }

    /**
     * Set the byte count.
     * @param bytes Number of bytes
     */
    public void setCount(int bytes) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 19, bytes);
    }

    /**
     * Set the document's manager.
     * @param manager Manager to set
     */
    public void setManager(String manager) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 9, manager);
    }

    /**
     * Return the document's author.
     */
    public String getAuthor() {
        return (String) (String)this.getProperty((int) 2);
    }

    /**
     * Clear the document's category.
     */
    public void clearCategory() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(6L);
    }

    /**
     * Return the document's manager.
     */
    public String getManager() {
        return (String) (String)this.getProperty((int) 9);
    }

    /** Returns the section type.
     * @return The section type.
     */
    @Override
    public SectionType getEntry() {
        return SectionType.getInstance();
    }

    /**
     * Return the number of words.
     */
    public int getWords() {
        return (int)(int)this.getIntProperty((int) 15);
    }

    /**
     * Clear the document's keywords.
     */
    public void clearKeywords() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(7L);
    }

    /**
     * Set the document's description.
     * @param description Description to set
     */
    public void setDescription(String description) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 5, description);
    }

    /**
     * Set the document's author.
     * @param name Name of the author
     */
    public void setAuthor(String name) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 2, name);
    }

    /**
     * Clear the document's comments.
     */
    public void clearComments() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(4L);
    }

    /**
     * Set the number of characters.
     * @param characters Number of characters to set
     */
    public void setCharacters(int characters) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 16, characters);
    }

    /**
     * Set the number of pages.
     * @param pages Number of pages to set
     */
    public void setPages(int pages) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 14, pages);
    }

    /**
     * Return the document's title.
     */
    public String getTitle() {
        return (String) (String)this.getProperty((int) 3);
    }

    /**
     * Set the date and time that the file was last printed.
     * @param date Date to set
     */
    public void setLastPrinted(Date date) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 11, 64L, (Object) date); 
    }

    /**
     * Set the document's category.
     * @param category Category to set
     */
    public void setCategory(String category) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty(6, category);
    }

    /**
     * Return the date and time the file was last modified.
     */
    public Date getModified() {
        return (Date) (Date)this.getProperty((int) 12);
    }

    /**
     * Clear the number of words.
     */
    public void clearWords() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(15L);
    }

    /**
     * Set the date and time that the file was last modified.
     * @param date Date to set.
     */
    public void setModified(Date date) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 12, 64L, (Object) date); 
    }

    /**
     * Return the document's comments.
     */
    public String getComments() {
        return (String) (String)this.getProperty((int) 4);
    }

    /**
     * Set the company.
     * @param company Company name to set
     */
    public void setCompany(String company) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 8, company);
    }

    /**
     * Set the number of the current revision.
     * @param numberRevisions Number string to set
     */
    public void setRevision(String numberRevisions) {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.setProperty((int) 18, numberRevisions);
    }

    /**
     * Clear the document's manager.
     */
    public void clearManager() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(9L);
    }

    /**
     * Clear the date and time that the file was created.
     */
    public void clearCreated() {
        WritableSection digsumm;
        digsumm = (WritableSection) (WritableSection)this.getSection();
        digsumm.removeProperty(10L);
    }

    /**
     * Class constructor.
     *
     * @param entry Entry, not null.
     * @throws CodecException2 Throws if the section has an invalid format.
     */
    public SummarySection(DirectoryTable entry) throws CodecException2 {
        super(entry);
        if (!isValidSection()) {
            throw new CodecException2(FlagNameMessages.decode(EMPTY_TEXT) + this.getClass().getName());
        }
    }

}
