package l.d.x.e.d;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import l.d.p_2;

/**
 * Stand-in for the machine name of RxJava 2's SingleResumeNext: the source Single, continued on
 * error with the Single the function gives ({@link Single#onErrorResumeNext(Function)}).
 */
public class j_2<T> extends p_2<T> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public j_2(SingleSource<? extends T> source, Function resumeFunctionInCaseOfError) {
        super(Single.wrap((SingleSource<T>) source).onErrorResumeNext(resumeFunctionInCaseOfError));
    }
}
