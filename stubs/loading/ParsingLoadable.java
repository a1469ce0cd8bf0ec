// Stand-in for outside code: only what this project calls.
package loading;

import datasource.DataSpec;
import datasource.StatsDataSource;

public class ParsingLoadable implements Loadable {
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
