package unnamed;

/** Takes the records of a workbook stream one by one. */
public interface RecordHandler {

	void handleRecord(Header rec);
}
