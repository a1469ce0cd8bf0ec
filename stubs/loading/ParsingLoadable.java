// Stand-in for outside code: only what this project calls.
package loading;

import datasource.DataSpec;
import datasource.StatsDataSource;

import events.LoadEventInfo;

public class ParsingLoadable implements Loadable {
    public final long loadTaskId = LoadEventInfo.idSource.getAndIncrement();
    public final StatsDataSource dataSource;
    public final DataSpec dataSpec;
    public final int type;
    public Object result;

    public ParsingLoadable(StatsDataSource dataSource, DataSpec dataSpec, int type) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.type = type;
    }
}
